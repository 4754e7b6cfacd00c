/*
 * Last step of the load chain started by CategoriesLoadCallback: it takes the channel list read
 * from the database and passes it to the activity's setChannels.
 */
package app.exoplayer.listeners;

import java.util.List;
import io.reactivex.functions.Consumer;

import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class ChannelsLoadCallback implements Consumer<List<Channel>> {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate ChannelsLoadCallback with holder activity. */
  public ChannelsLoadCallback(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(List<Channel> channels) {
    activity.setChannels(channels);
  }
}

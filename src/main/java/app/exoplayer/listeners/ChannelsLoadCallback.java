package app.exoplayer.listeners;

import java.util.List;
import io.reactivex.functions.Consumer;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

/**
 * Passes the channel list from the local database to the activity.
 */
public final class ChannelsLoadCallback implements Consumer {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate ChannelsLoadCallback with holder activity. */
  public ChannelsLoadCallback(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object o) {
    List channels = (List) o;
    activity.setChannels(channels);
  }
}

/*
 * Shows the chosen channel's name in both the name view and the title view. It then asks the
 * player view model to load that channel with the user IP and country stored on the activity.
 */
package app.exoplayer.listeners;

import io.reactivex.functions.Consumer;

import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class ChannelSelectCallback implements Consumer<Channel> {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate ChannelSelectCallback with holder activity. */
  public ChannelSelectCallback(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Channel channel) {
    activity.channelNameView.setText(channel.getCHANNEL_NAME());
    activity.channelTitleView.setText(channel.getCHANNEL_NAME());

    activity.exoViewModel.loadChannel(channel, activity.userIp, activity.userCountry);
  }
}

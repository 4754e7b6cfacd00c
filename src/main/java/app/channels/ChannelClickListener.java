/*
 * Forwards a row tap to the adapter's OnChannelClickListener with the holder's current channel.
 * The listener is read at click time, so one set after binding still gets taps, and a null
 * listener ignores them.
 */
package app.channels;

import android.view.View;

public class ChannelClickListener implements View.OnClickListener {
  public final ChannelAdapter adapter;
  public final ChannelAdapter.ChannelViewHolder holder;

  public ChannelClickListener(ChannelAdapter channelAdapter, ChannelAdapter.ChannelViewHolder channelViewHolder) {
    this.adapter = channelAdapter;
    this.holder = channelViewHolder;
  }

  @Override
  public void onClick(View view) {
    ChannelAdapter.OnChannelClickListener channelClickListener = adapter.listener;
    if (channelClickListener != null) {
      channelClickListener.onChannelSelected(holder.channel);
    }
  }
}

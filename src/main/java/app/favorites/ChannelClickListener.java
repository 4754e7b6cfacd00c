/*
 * On a tap, passes the holder's current channel to the adapter's listener, and does nothing while
 * no listener is set.
 */
package app.favorites;

import android.view.View;

/**
 * Opens the tapped cell's channel through the adapter's listener.
 */
public final class ChannelClickListener implements View.OnClickListener {
  public final ChannelAdapter.ChannelViewHolder holder;

  @Override
  public final void onClick(View view) {
    if (holder.adapter.listener != null) {
      holder.adapter.listener.onChannelSelected(holder.channel);
    }
  }

  public ChannelClickListener(ChannelAdapter.ChannelViewHolder holder) {
    this.holder = holder;
  }
}

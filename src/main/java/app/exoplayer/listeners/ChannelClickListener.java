/*
 * Passes a tap on a channel row to the adapter's selection listener, using the channel at the
 * position captured when the row was bound.
 */
package app.exoplayer.listeners;

import android.view.View;

import app.channels.ChannelAdapter.OnChannelClickListener;

public final class ChannelClickListener implements View.OnClickListener {

    public final PlayerChannelAdapter adapter;
    public final int position;

    public ChannelClickListener(PlayerChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OnChannelClickListener listener = adapter.listener;
        // If no listener is set, the tap is ignored.
        if (listener != null) {
            listener.onChannelSelected(adapter.channels.get(position));
        }
    }
}

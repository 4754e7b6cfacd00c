package app.channels;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.networking.models.Channel;

/**
 * Applies search results after a query change. Unlike the refresh callbacks, it leaves the refresh
 * spinner alone.
 */
public final class ChannelsEmptyStateObserver implements Consumer {
    public final ChannelsListFragment.EmptyStateListener listener;

    public ChannelsEmptyStateObserver(ChannelsListFragment.EmptyStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        ChannelsListFragment.EmptyStateListener emptyStateListener = this.listener;
        List<Channel> channels = (List<Channel>) o;
        ChannelAdapter adapter = emptyStateListener.fragment.adapter;
        adapter.channels = channels;
        adapter.notifyDataSetChanged();
        emptyStateListener.fragment.channels.clear();
        emptyStateListener.fragment.channels.addAll(channels);

        // fragment.channels now holds the result too. An empty result shows the empty view.
        if (channels == null || channels.isEmpty()) {
            emptyStateListener.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyStateListener.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}

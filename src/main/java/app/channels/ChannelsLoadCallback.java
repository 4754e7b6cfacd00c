/*
 * Applies a refreshed search result to the fragment. It hands the list to the adapter, stops the
 * swipe spinner, mirrors the result into the fragment's channels list and toggles the empty view.
 */
package app.channels;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.networking.models.Channel;

public final class ChannelsLoadCallback implements Consumer<List<Channel>> {
    public final ChannelsListFragment.RefreshListener listener;

    public ChannelsLoadCallback(ChannelsListFragment.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(List<Channel> channels) {
        ChannelsListFragment.RefreshListener refreshListener = this.listener;

        ChannelAdapter adapter = refreshListener.fragment.adapter;
        // The adapter keeps this list reference, not a copy.
        adapter.channels = channels;
        adapter.notifyDataSetChanged();
        // Clearing the refreshing flag stops the spinner that the pull gesture started.
        refreshListener.fragment.refreshLayout.setRefreshing(false);
        // fragment.channels takes the result as well; an empty one shows the empty view.
        refreshListener.fragment.channels.clear();
        refreshListener.fragment.channels.addAll(channels);
        if (channels == null || channels.isEmpty()) {
            refreshListener.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshListener.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}

/*
 * Applies a channel search result to the list fragment reached through the query observer: the
 * adapter takes the result list itself and redraws, the fragment's own channels list gets its
 * items, and the empty view is toggled.
 */
package app.channels;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.networking.models.Channel;

public final class ChannelsSearchResultObserver implements Consumer<List<Channel>> {
    public final ChannelsListFragment.QueryObserver queryObserver;

    public ChannelsSearchResultObserver(ChannelsListFragment.QueryObserver queryObserver) {
        this.queryObserver = queryObserver;
    }

    @Override
    public final void accept(List<Channel> channels) {
        ChannelAdapter adapter = queryObserver.fragment.adapter;
        adapter.channels = channels;
        adapter.notifyDataSetChanged();
        // Cleared first so the result replaces the earlier channels instead of adding to them.
        queryObserver.fragment.channels.clear();
        queryObserver.fragment.channels.addAll(channels);

        // fragment.channels now holds the result too. An empty result shows the empty view.
        if (channels == null || channels.isEmpty()) {
            queryObserver.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            queryObserver.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}

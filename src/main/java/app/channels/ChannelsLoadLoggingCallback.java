package app.channels;

import android.util.Log;
import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import org.lorneren.canlitv.networking.models.Channel;

/**
 * Applies the all-channels result from a swipe refresh. It works like ChannelsLoadCallback but
 * logs the count and expects a non-null list.
 */
public final class ChannelsLoadLoggingCallback implements Consumer<List<Channel>> {
    public final ChannelsListFragment.RefreshListener listener;

    public ChannelsLoadLoggingCallback(ChannelsListFragment.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(List<Channel> channels) {
        ChannelsListFragment.RefreshListener refreshListener = this.listener;
        Objects.requireNonNull(refreshListener);
        // channels.size() throws on a null list, so a null result fails here before any view is
        // touched.
        Log.e("ChannelsLength34", channels.size() + "");

        ChannelAdapter adapter = refreshListener.fragment.adapter;
        adapter.channels = channels;
        adapter.notifyDataSetChanged();
        refreshListener.fragment.refreshLayout.setRefreshing(false);
        refreshListener.fragment.channels.clear();
        refreshListener.fragment.channels.addAll(channels);

        // fragment.channels now holds the result too; an empty one shows the empty view.
        if (channels.isEmpty()) {
            refreshListener.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshListener.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}

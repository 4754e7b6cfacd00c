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
public final class ChannelsLoadLoggingCallback implements Consumer {
    public final ChannelsListFragment.RefreshListener listener;

    public ChannelsLoadLoggingCallback(ChannelsListFragment.RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object t) {
        ChannelsListFragment.RefreshListener c = this.listener;
        List<Channel> it = (List<Channel>) t;
        Objects.requireNonNull(c);
        // it.size() throws on a null list, so a null result fails here before any view is touched.
        Log.e("ChannelsLength34", it.size() + "");

        ChannelAdapter adapter = c.fragment.adapter;
        adapter.channels = it;
        adapter.notifyDataSetChanged();
        c.fragment.refreshLayout.setRefreshing(false);
        c.fragment.channels.clear();
        c.fragment.channels.addAll(it);

        // fragment.channels now holds the result too; an empty one shows the empty view.
        if (it.isEmpty()) {
            c.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            c.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}

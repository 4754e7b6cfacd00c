package callbacks;

import android.view.View;

import app.channels.ChannelsListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.networking.models.Channel;

/**
 * Applies the first load of all channels: fills the adapter and the fragment's list and toggles
 * the empty view.
 */
public final class InitialChannelsCallback implements Consumer<List<Channel>> {
    public final ChannelsListFragment fragment;

    public InitialChannelsCallback(ChannelsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(List<Channel> channels) {
        fragment.adapter.channels = channels;
        fragment.adapter.notifyDataSetChanged();
        fragment.channels.addAll(channels);
        fragment.emptyView.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

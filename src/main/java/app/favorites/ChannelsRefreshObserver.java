/*
 * Last step of a swipe-to-refresh. It makes the loaded channels the fragment's full and visible
 * list and applies the current search query again. It then stops the refresh spinner and shows the
 * no-content text when the list is empty.
 */
package app.favorites;

import android.util.Log;
import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.lorneren.canlitv.networking.models.Channel;

public final class ChannelsRefreshObserver implements Consumer<List<Channel>> {
  public final FavouriteChannelsFragment.ChannelRefreshListener listener;

  @Override
  public final void accept(List<Channel> channels) {
    FavouriteChannelsFragment fragment = listener.fragment;
    Log.e("ChannelsLength", "" + channels.size());
    // The list is used in the order the DAO returns it; no fav order is set and nothing is sorted
    // here.
    fragment.allChannels = channels;
    fragment.visibleChannels = channels;
    fragment.adapter.setDataSet(channels);
    // With an active query the adapter ends up with only the matching channels.
    fragment.filterChannels(fragment.viewModel.query.getValue());
    fragment.swipeRefreshLayout.setRefreshing(false);
    boolean isEmpty = channels.isEmpty();
    fragment.txtNoContent.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  public ChannelsRefreshObserver(FavouriteChannelsFragment.ChannelRefreshListener listener) {
    this.listener = listener;
  }
}

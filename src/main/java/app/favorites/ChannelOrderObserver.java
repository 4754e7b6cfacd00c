/*
 * Takes the channels found for the fragment's favourite ids and gives each channel the index of
 * its id in favouriteIds as its fav order. It then sorts the list and makes it the fragment's full
 * list, visible list and adapter data. Finally it shows the no-content text only when no channels
 * came back.
 */
package app.favorites;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import org.lorneren.canlitv.networking.models.Channel;

public final class ChannelOrderObserver implements Consumer<List<Channel>> {
  public final FavouriteChannelsFragment fragment;

  @Override
  public final void accept(List<Channel> channels) {
    // give every channel the position of its id in the favourite list
    for (int i = 0; i < channels.size(); i++) {
      for (int j = 0; j < fragment.favouriteIds.size(); j++) {
        // Ids are compared as strings, so channel id 42 matches the entry "42"; a channel with no
        // matching entry keeps whatever fav order it had.
        if (fragment.favouriteIds.get(j).equalsIgnoreCase(channels.get(i).getCHANNEL_ID() + ""))
          channels.get(i).setFavOrder(j);
      }
    }
    // The order comes from Channel's own compareTo.
    Collections.sort(channels);
    fragment.allChannels = channels;
    // The visible list and the full list are the same list object until a filter replaces
    // visibleChannels.
    fragment.visibleChannels = channels;
    fragment.adapter.setDataSet(channels);
    boolean isEmpty = channels.isEmpty();
    // Shows the no-content text only for an empty list and hides it otherwise.
    fragment.txtNoContent.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  public ChannelOrderObserver(FavouriteChannelsFragment fragment) {
    this.fragment = fragment;
  }
}

package app.favorites;

import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Favorite;

/**
 * Receives the stored favourites, rebuilds the fragment's id list, then loads those channels so
 * ChannelOrderObserver can sort them into favourite order.
 */
public final class FavoritesSaveObserver implements gc.b_2 {
  public final FavouriteChannelsFragment fragment;

  @Override
  public final void a(Object obj) {
    List<Favorite> favorites = (List<Favorite>) obj;
    Log.e("ChannelsLengthOrder", "" + new Gson().h(favorites));
    // Cleared first so ids from an earlier load never remain or repeat.
    fragment.favouriteIds.clear();
    for (Favorite favorite : favorites) {
      fragment.favouriteIds.add(favorite.getChannelId() + "");
    }
    App.instance.database.channelDao().getByIds(fragment.favouriteIds).h(vc.a_2.b).d(cc.b_2.a()).e(new ChannelOrderObserver(fragment));
  }

  public FavoritesSaveObserver(FavouriteChannelsFragment fragment) {
    this.fragment = fragment;
  }
}

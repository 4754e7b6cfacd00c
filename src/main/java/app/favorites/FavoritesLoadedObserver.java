/*
 * First step of the initial load. It rebuilds the fragment's favouriteIds from the stored
 * favourites, in the order they arrive. It then queries the matching channels on an io thread and
 * hands them to ChannelOrderObserver on the main thread. ChannelOrderObserver uses positions in
 * favouriteIds as the order.
 */
package app.favorites;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Favorite;

public final class FavoritesLoadedObserver implements Consumer<List<Favorite>> {
  public final FavouriteChannelsFragment fragment;

  @Override
  public final void accept(List<Favorite> favorites) {
    Log.e("ChannelsLengthOrder", "" + new Gson().toJson(favorites));
    // Clearing first keeps ids from an earlier load from being counted twice or shifting the
    // positions.
    fragment.favouriteIds.clear();
    for (Favorite favorite : favorites) {
      // Ids are kept as strings, so 42 becomes "42".
      fragment.favouriteIds.add(favorite.getChannelId() + "");
    }
    App.instance.database.channelDao().getByIds(fragment.favouriteIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChannelOrderObserver(fragment));
  }

  public FavoritesLoadedObserver(FavouriteChannelsFragment fragment) {
    this.fragment = fragment;
  }
}

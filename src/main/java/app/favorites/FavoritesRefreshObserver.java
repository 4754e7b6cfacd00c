/*
 * Refresh step that runs after a swipe: it rebuilds favouriteIds from the stored favourites. It
 * then loads the matching channels on an io thread and hands them on the main thread to
 * ChannelsRefreshObserver.
 */
package app.favorites;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Favorite;

public final class FavoritesRefreshObserver implements Consumer<List<Favorite>> {
  public final FavouriteChannelsFragment.ChannelRefreshListener listener;

  @Override
  public final void accept(List<Favorite> favorites) {
    FavouriteChannelsFragment fragment = listener.fragment;
    // Cleared first so stale ids don't survive a refresh.
    fragment.favouriteIds.clear();
    for (Favorite favorite : favorites) {
      fragment.favouriteIds.add(favorite.getChannelId() + "");
    }
    // Channel ids go to the DAO as the strings built above.
    App.instance.database.channelDao().getByIds(fragment.favouriteIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChannelsRefreshObserver(listener));
  }

  public FavoritesRefreshObserver(FavouriteChannelsFragment.ChannelRefreshListener listener) {
    this.listener = listener;
  }
}

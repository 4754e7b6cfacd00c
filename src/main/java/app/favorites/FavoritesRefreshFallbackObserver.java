package app.favorites;

import java.util.List;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Favorite;

/**
 * Same as FavoritesRefreshObserver, but its result goes to ChannelsRefreshFallbackObserver.
 */
public final class FavoritesRefreshFallbackObserver implements gc.b_2 {
  public final FavouriteChannelsFragment.ChannelRefreshListener listener;

  @Override
  public final void a(Object obj) {
    FavouriteChannelsFragment fragment = listener.fragment;
    List<Favorite> favorites = (List<Favorite>) obj;
    // Cleared first so ids from an earlier load never remain or repeat.
    fragment.favouriteIds.clear();
    for (Favorite favorite : favorites) {
      fragment.favouriteIds.add(favorite.getChannelId() + "");
    }
    App.instance.database.channelDao().getByIds(fragment.favouriteIds).h(vc.a_2.b).d(cc.b_2.a()).e(new ChannelsRefreshFallbackObserver(listener));
  }

  public FavoritesRefreshFallbackObserver(FavouriteChannelsFragment.ChannelRefreshListener listener) {
    this.listener = listener;
  }
}

/*
 * Toggles a channel's favourite entry in the database when its icon is tapped, deleting by channel
 * id or inserting a new Favorite.
 */
package app.channels;

import android.view.View;

import org.lorneren.canlitv.networking.models.Favorite;

public final class FavoriteClickListener implements View.OnClickListener {
  public final ChannelAdapter adapter;
  /**
   * Captured at bind time; notifyDataSetChanged makes the adapter rebind, which queries the
   * database again and installs a listener with the new state.
   */
  public final boolean isFavorite;
  public final ChannelAdapter.ChannelViewHolder holder;

  public FavoriteClickListener(ChannelAdapter channelAdapter, boolean isFavorite, ChannelAdapter.ChannelViewHolder channelViewHolder) {
    this.adapter = channelAdapter;
    this.isFavorite = isFavorite;
    this.holder = channelViewHolder;
  }

  @Override
  public final void onClick(View view) {
    if (isFavorite) {
      adapter.database.favoriteDao().deleteByChannelId(holder.channel.getCHANNEL_ID());
      adapter.notifyDataSetChanged();
    } else {
      Favorite favorite = new Favorite();
      favorite.setChannelId(holder.channel.getCHANNEL_ID());
      adapter.database.favoriteDao().insert(favorite);
    }
    adapter.notifyDataSetChanged();
  }
}

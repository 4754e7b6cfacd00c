/*
 * Toggles the favourite entry of a holder's channel, using the favourite state captured when the
 * row was bound: it deletes the entry if the channel was a favourite and inserts a new one if not.
 * It then rebinds every row.
 */
package app.favorites;

import android.view.View;

import org.lorneren.canlitv.networking.models.Favorite;

public final class ChannelFavoriteClickListener implements View.OnClickListener {
  public final ChannelAdapter.ChannelViewHolder holder;
  public final boolean isFavorite;

  @Override
  public final void onClick(View view) {
    if (isFavorite) {
      holder.adapter.database.favoriteDao().deleteByChannelId(holder.channel.getCHANNEL_ID());
    } else {
      Favorite favorite = new Favorite();
      favorite.setChannelId(holder.channel.getCHANNEL_ID());
      holder.adapter.database.favoriteDao().insert(favorite);
    }
    // Rebinding makes each row read its favourite state again and get a new listener with that
    // state.
    holder.adapter.notifyDataSetChanged();
  }

  public ChannelFavoriteClickListener(ChannelAdapter.ChannelViewHolder holder, boolean isFavorite) {
    this.holder = holder;
    this.isFavorite = isFavorite;
  }
}

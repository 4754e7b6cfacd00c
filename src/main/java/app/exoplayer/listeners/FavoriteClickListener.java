/*
 * Toggles a channel's favorite state from its row's star. A row bound as favorite deletes the
 * record for its channel id, any other row inserts a new record, and the list is then redrawn.
 */
package app.exoplayer.listeners;

import android.view.View;

import org.lorneren.canlitv.networking.models.Favorite;

public final class FavoriteClickListener implements View.OnClickListener {

    public final PlayerChannelAdapter adapter;
    /**
     * Captured when the row was bound, so the toggle direction follows the state at that bind, not
     * a fresh database lookup.
     */
    public final boolean isFavorite;
    public final int position;


    public FavoriteClickListener(PlayerChannelAdapter adapter, boolean isFavorite, int position) {
        this.adapter = adapter;
        this.isFavorite = isFavorite;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (isFavorite) {
            adapter.database.favoriteDao().deleteByChannelId(adapter.channels.get(position).getCHANNEL_ID());
            adapter.notifyDataSetChanged();
        } else {
            Favorite favorite = new Favorite();
            favorite.setChannelId(adapter.channels.get(position).getCHANNEL_ID());
            adapter.database.favoriteDao().insert(favorite);

        }
        adapter.notifyDataSetChanged();
    }
}

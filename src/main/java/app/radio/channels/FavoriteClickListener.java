/*
 * Click handler on a station row's favorite control that adds the holder's station to the favorite
 * stations table or removes it, then asks the adapter to redraw.
 */
package app.radio.channels;

import android.view.View;

import org.lorneren.canlitv.networking.models.FavoriteStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioChannelsAdapter;

public final class FavoriteClickListener implements View.OnClickListener {
    public final RadioChannelsAdapter adapter;
    /**
     * The state is captured when the listener is built, so a click acts on this value and not on a
     * fresh lookup.
     */
    public final boolean isFavorite;
    public final RadioChannelsAdapter.RadioChannelViewHolder holder;

    public FavoriteClickListener(RadioChannelsAdapter adapter, boolean isFavorite,
            RadioChannelsAdapter.RadioChannelViewHolder holder) {
        this.adapter = adapter;
        this.isFavorite = isFavorite;
        this.holder = holder;
    }

    // Toggles the favorite state of the station shown by the holder
    @Override
    public final void onClick(View view) {
        if (isFavorite) {
            adapter.database.favoriteStationDao().deleteByStationId(holder.station.getStation_id());
        } else {
            FavoriteStation station = new FavoriteStation();
            station.setStationId(holder.station.getStation_id());
            adapter.database.favoriteStationDao().insert(station);
        }
        // getAdapterPosition may be RecyclerView.NO_POSITION if the holder is no longer bound; the
        // full notifyDataSetChanged that follows redraws every row regardless.
        adapter.notifyItemChanged(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
    }
}

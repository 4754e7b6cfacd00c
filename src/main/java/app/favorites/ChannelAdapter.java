/*
 * Shows favourite channels in a drag-and-drop grid and saves the new order after a drag. Each row
 * gets the channel name, a logo, and a favourite icon whose state comes from a lookup in the
 * favourites table on every bind. Each row also gets fresh click listeners that reach back to this
 * adapter's database through the holder. When a drag ends, the position of every channel in the
 * data set is written both to the channel and to a new Favorite row.
 */
package app.favorites;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.networking.models.Favorite;
import org.lorneren.canlitv.room.AppDatabase;

public class ChannelAdapter extends DragDropSwipeAdapter {
    /**
     * Set by FavouriteChannelsFragment; onDragFinished saves the order only while this is
     * non-null.
     */
    public app.channels.ChannelAdapter.OnChannelClickListener listener;
    public AppDatabase database;

    public interface ChannelAdapterListener {
        void onChannelSelected(Channel channel);
    }

    public ChannelAdapter() {
        // App.instance must already hold its database when the adapter is built.
        database = App.instance.database;
    }

    @Override
    public DragDropSwipeAdapter.ViewHolder getViewHolder(View view) {
        return new ChannelViewHolder(view);
    }


    @Override
    public void onBindViewHolder(Object item, DragDropSwipeAdapter.ViewHolder holder, int position) {
        // Items must be Channel and holders must come from getViewHolder, or these casts throw
        // ClassCastException.
        Channel channel = (Channel) item;
        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
        channelHolder.channel = channel;
        // Sets the title, then loads the thumbnail URL into the logo, falling back to the launcher
        // foreground icon when the thumbnail string is empty.
        channelHolder.titleView.setText(channelHolder.channel.getCHANNEL_NAME());
        (!channelHolder.channel.getCHANNEL_THUMB().isEmpty() ?
                Glide.with(channelHolder.logoView.getContext()).load(channelHolder.channel.getCHANNEL_THUMB()) : Glide.with(channelHolder.logoView.getContext()).load(R.mipmap.ic_launcher_foreground)
        ).into(channelHolder.logoView);

        // Runs a database lookup for every bind; the favourite table gives back the stored channel
        // id, or 0 when the channel is no favourite.
        boolean isFav = channelHolder.adapter.database.favoriteDao().findChannelId(channelHolder.channel.getCHANNEL_ID()) > 0;

        // The activated state picks the filled or empty look of the favourite icon.
        channelHolder.favoriteView.setActivated(isFav);
        // The listener keeps the state read at bind time; after a click, notifyDataSetChanged
        // rebinds the rows, so they read the new state.
        channelHolder.favoriteView.setOnClickListener(new ChannelFavoriteClickListener(channelHolder, isFav));

        channelHolder.root.setOnClickListener(new ChannelClickListener(channelHolder));
        channelHolder.moreView.setOnClickListener(new ChannelMoreClickListener(channelHolder));
    }

    @Override
    public View getViewToTouchToStartDraggingItem(Object item, DragDropSwipeAdapter.ViewHolder holder, int position) {
        // Only the drag icon starts a drag, so taps on the rest of the row stay plain clicks.
        return ((ChannelViewHolder) holder).dragView;
    }

    @Override
    public void onDragFinished(Object item, DragDropSwipeAdapter.ViewHolder holder) {
        if (listener != null) {
            List allChannels = getDataSet();
            ArrayList<Favorite> favorites = new ArrayList<>();
            // The index in the current data set becomes the order: for channels A, B, C after a
            // drag, A gets 0, B gets 1 and C gets 2, both as fav order and as order position.
            for (int i = 0; i < allChannels.size(); i++) {
                ((Channel) allChannels.get(i)).setFavOrder(i);
                Log.e("EmmLogPosition", ((Channel) allChannels.get(i)).getCHANNEL_NAME());
                Favorite favorite = new Favorite();
                favorite.setChannelId(((Channel) allChannels.get(i)).getCHANNEL_ID());
                favorite.setOrderPosition(i);
                favorites.add(favorite);
            }
            // Passes one Favorite per listed channel to insertAll in a single call.
            App.instance.database.favoriteDao().insertAll(favorites);
        }
    }

    public class ChannelViewHolder extends DragDropSwipeAdapter.ViewHolder {

        // the adapter that created this holder
        public final ChannelAdapter adapter = ChannelAdapter.this;

        public final View root;
        public final ImageView logoView;

        public final ImageView dragView;

        public final TextView titleView;

        public final ImageView moreView;

        public final ImageView favoriteView;
        /**
         * Replaced on every bind; the click listeners read it when clicked, so they act on the
         * channel currently shown.
         */
        public Channel channel;

        public ChannelViewHolder(View view) {
            super(view);
            root = view;
            titleView = view.findViewById(R.id.txtTitle);
            logoView = view.findViewById(R.id.imgLogo);
            moreView = view.findViewById(R.id.imgMore);
            favoriteView = view.findViewById(R.id.imgFavorite);
            dragView = view.findViewById(R.id.imgDrag);
        }

        @Override
        public String toString() {
            // Adds the shown title to the default text, which makes holders easy to tell apart in
            // logs.
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }
}

/*
 * Shows the player's channel list, one row per channel with a name, a logo and a favorite star,
 * and highlights channels flagged as selected. Each bind queries the favorite table on the calling
 * thread and attaches two click listeners that hold the row position. Row taps go to the public
 * listener field and star taps go to FavoriteClickListener. selectChannel flags matching channels
 * and redraws only those rows.
 */
package app.exoplayer.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.List;

import app.channels.ChannelAdapter;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.room.AppDatabase;

import databinding.PlayerChannelsBinding;

public class PlayerChannelAdapter extends RecyclerView.Adapter<PlayerChannelAdapter.ChannelViewHolder> {

    public List<Channel> channels;
    /**
     * Taken from the application singleton at construction; FavoriteClickListener uses it to
     * insert and delete favorites.
     */
    public AppDatabase database;
    /**
     * May stay null, in which case ChannelClickListener ignores row taps.
     */
    public ChannelAdapter.OnChannelClickListener listener;

    public PlayerChannelAdapter(List<Channel> channels) {
        this.channels = channels;
        database = App.instance.database;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_channels, parent, false);

        // Bind the required child views; the last id looked up is reported when one is missing.
        int missingId = R.id.imgFavorite;
        ImageView favoriteView = ViewBindings.findChildViewById(view, R.id.imgFavorite);
        if (favoriteView != null) {
            missingId = R.id.imgLogo;
            ImageView logoView = ViewBindings.findChildViewById(view, R.id.imgLogo);
            if (logoView != null) {
                missingId = R.id.txtTitle;
                TextView titleView = ViewBindings.findChildViewById(view, R.id.txtTitle);
                if (titleView != null) {
                    PlayerChannelsBinding binding = new PlayerChannelsBinding((LinearLayout) view, favoriteView, logoView, titleView);
                    return new ChannelViewHolder(binding);
                }
            }
        }
        // For example, if imgFavorite and imgLogo exist but txtTitle does not, missingId holds
        // txtTitle's id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {

        // The holder keeps the channel so the selected check below reads the same object.
        holder.channel = channels.get(position);
        holder.titleView.setText(channels.get(position).getCHANNEL_NAME());

        (!channels.get(position).getCHANNEL_THUMB().isEmpty() ? Glide.with(holder.logoView.getContext()).load(channels.get(position).getCHANNEL_THUMB()).placeholder(R.mipmap.ic_launcher) : Glide.with(holder.logoView.getContext()).load(R.mipmap.ic_launcher_foreground)).into(holder.logoView);

        // A count above zero means at least one favorite record exists for this channel id. The
        // query runs on every bind.
        boolean isFavorite = database.favoriteDao().findChannelId(channels.get(position).getCHANNEL_ID()) > 0;
        holder.favoriteView.setActivated(isFavorite);
        // Both listeners capture position at bind time, so they act on whichever channel sits at
        // that index when tapped.
        holder.favoriteView.setOnClickListener(new FavoriteClickListener(this, isFavorite, position));

        // Both branches set a background, so a recycled row never keeps the highlight of a channel
        // it showed before.
        if (!holder.channel.isSelected()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), android.R.drawable.list_selector_background));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
        }

        holder.itemView.setOnClickListener(new ChannelClickListener(this, position));
    }

    /**
     * Only sets flags to true, so channels selected earlier stay selected and several rows can be
     * highlighted. Each channel with a matching id is flagged and redrawn on its own.
     */
    public void selectChannel(int channelId) {
        Log.e("SelectedChannel", "" + channelId);
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getCHANNEL_ID() == channelId) {
                channels.get(i).setSelected(true);
                notifyItemChanged(i);
            }
        }

    }

    /**
     * Holds the row's views taken from the binding, plus the channel last bound to it.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView logoView;
        public final ImageView favoriteView;

        public Channel channel;

        public ChannelViewHolder(PlayerChannelsBinding binding) {
            super(binding.rootView);

            titleView = binding.titleView;
            logoView = binding.logoView;
            favoriteView = binding.favoriteView;

        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }

}

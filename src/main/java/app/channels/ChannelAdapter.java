/*
 * Binds a list of channels to RecyclerView rows, each showing a name, a logo loaded through Glide,
 * a favourite icon whose state comes from the app database, and a more icon. onCreateViewHolder
 * finds the four child views and wraps them in a holder; onBindViewHolder fills that holder and
 * installs fresh click listeners that point back to this adapter. When tapped, those listeners
 * read the adapter's public listener, channels and database fields.
 */
package app.channels;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.room.AppDatabase;

import databinding.FragmentChannelsBinding;

import views.ViewInflater;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {
  /**
   * Receives row taps through ChannelClickListener; it may stay null, and then taps do nothing.
   */
  public OnChannelClickListener listener;
  public List<Channel> channels;
  public AppDatabase database;

  /**
   * Keeps the given list itself, so later changes to it show only after a notify call. The
   * database comes from App.instance, which must exist before construction.
   */
  public ChannelAdapter(ArrayList<Channel> channels) {
    this.channels = channels;
    database = App.instance.database;
  }

  @Override
  public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
    // Kept on the holder so click listeners read the channel bound last, not one captured when the
    // holder was created.
    holder.channel = channels.get(position);
    holder.titleView.setText(channels.get(position).getCHANNEL_NAME());

    RequestBuilder<Drawable> requestBuilder;
    // An empty thumbnail URL falls back to the launcher foreground mipmap.
    if (!holder.channel.getCHANNEL_THUMB().isEmpty()) {
      requestBuilder = Glide.with(holder.logoView.getContext())
              .load(holder.channel.getCHANNEL_THUMB());
    } else {
      requestBuilder = Glide.with(holder.logoView.getContext())
              .load(R.mipmap.ic_launcher_foreground);
    }
    requestBuilder.into(holder.logoView);

    // The favourite table gives back the stored channel id, or 0 when the channel is no favourite.
    boolean isFavorite = database.favoriteDao().findChannelId(holder.channel.getCHANNEL_ID()) > 0;
    holder.favoriteView.setActivated(isFavorite);
    // Listeners are replaced on each bind, so a recycled holder never acts on the favourite state
    // or position of its previous channel.
    holder.favoriteView.setOnClickListener(new FavoriteClickListener(this,isFavorite,holder));
    holder.itemView.setOnClickListener(new ChannelClickListener(this,holder));
    holder.moreView.setOnClickListener(new ChannelMoreListener(this,holder,position));
  }

  @NonNull
  @Override
  public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Each lookup sets missingId before trying its view, so on failure the message names the first
    // absent id; for example, it names the logo id when only imgLogo is missing. The layout root
    // must be a CardView, or the cast throws.
    View view = ViewInflater.inflate(parent, R.layout.fragment_channels, parent, false);
    // Tracks the id of the first child view that could not be found
    int missingId = R.id.imgFavorite;
    ImageView imgFavorite = ViewBindings.findChildViewById(view, R.id.imgFavorite);
    if (imgFavorite != null) {
      missingId = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(view, R.id.imgLogo);
      if (imgLogo != null) {
        missingId = R.id.imgMore;
        ImageView imgMore = ViewBindings.findChildViewById(view, R.id.imgMore);
        if (imgMore != null) {
          missingId = R.id.txtTitle;
          TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
          if (txtTitle != null) {
            CardView root = (CardView) view;
            FragmentChannelsBinding binding = new FragmentChannelsBinding(root, imgFavorite, imgLogo, imgMore, txtTitle);
            return new ChannelViewHolder(binding);
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public int getItemCount() {
    return channels.size();
  }

  public class ChannelViewHolder extends RecyclerView.ViewHolder {
    public Channel channel;
    public final TextView titleView;
    public final ImageView logoView;
    public final ImageView moreView;
    public final ImageView favoriteView;


    public ChannelViewHolder(FragmentChannelsBinding binding) {
      super(binding.root);
      titleView = binding.txtTitle;
      logoView = binding.imgLogo;
      moreView = binding.imgMore;
      favoriteView = binding.imgFavorite;
    }

    @NonNull
    @Override
    public String toString() {
      return super.toString() + " '" + titleView.getText() + "'";
    }
  }

  public interface OnChannelClickListener {
    void onChannelSelected(Channel channel);
  }
}

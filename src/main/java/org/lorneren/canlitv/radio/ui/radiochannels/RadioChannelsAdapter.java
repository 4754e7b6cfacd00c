/*
 * Shows radio stations as cards in a RecyclerView and filters them by a search text and by
 * selected tags. The adapter keeps the full list and a filtered list. filterByTags rebuilds the
 * filtered list and refreshes the view. getItemCount and onBindViewHolder both read the filtered
 * list by position. Each holder checks its child views when it is created, and each bind fills in
 * the title, logo, favorite state, tags and click listeners.
 */
package org.lorneren.canlitv.radio.ui.radiochannels;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.room.AppDatabase;

import app.radio.channels.FavoriteClickListener;
import app.radio.channels.OptionsClickListener;

import utils.TagUtils;

import databinding.RadioListItemBinding;

import views.ViewInflater;

public class RadioChannelsAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the passed list here without copying it, so allStations and
     * filteredStations start as the same list object.
     */
    public List<RadioStation> allStations = new ArrayList<>();
    /**
     * Positions given to onBindViewHolder and the count from getItemCount both refer to this list,
     * so it must be replaced only together with a notify call.
     */
    public List<RadioStation> filteredStations;
    /**
     * The query is used as given and matched against names lower-cased with Turkish rules. An
     * empty query turns name filtering off.
     */
    public String searchQuery = "";
    public RadioChannelsAdapter.RadioChannelListener listener;
    /**
     * filterByTags refills this list on every call, so it holds only the tags from the latest
     * call.
     */
    public List<Integer> selectedTagIds = new ArrayList<>();
    public AppDatabase database;
    public boolean showThumbnails = false;
    public HashtagView.DataTransform<Tag> tagTransform = tag -> {
        return tag.getName();
    };

    public class RadioChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView logoView;
        public final ImageView moreButton;
        public final HashtagView tagsView;
        public final ImageView favoriteButton;
        /**
         * Each bind sets this field. The listeners read it at click time, so a recycled holder
         * always acts on its current station.
         */
        public RadioStation station;

        public RadioChannelViewHolder(RadioListItemBinding binding) {
            super(binding.root);
            this.titleView = binding.txtTitle;
            this.logoView = binding.imgLogo;
            this.moreButton = binding.imgMore;
            this.tagsView = binding.hashtagView;
            this.favoriteButton = binding.imgFavorite;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + this.titleView.getText() + "'";
        }
    }

    public interface RadioChannelListener {
    }

    public RadioChannelsAdapter(ArrayList<RadioStation> items, boolean showThumbnails) {
        this.showThumbnails = showThumbnails;
        allStations = items;
        filteredStations = items;

        // The database is read from App.instance, so the application object must be set up before
        // any adapter is built.
        database = App.instance.database;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.radio_list_item, parent, false);
        // the id of the child view that is checked, reported if it is missing
        int missingId = R.id.hashtagView;
        HashtagView hashtagView = ViewBindings.findChildViewById(view, R.id.hashtagView);
        if (hashtagView != null) {
            missingId = R.id.imgFavorite;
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
                            // The root is cast to CardView, so the layout's top view must be a
                            // CardView.
                            CardView root = (CardView) view;
                            RadioListItemBinding binding = new RadioListItemBinding(root, hashtagView, imgFavorite, imgLogo, imgMore, txtTitle);
                            RadioChannelViewHolder holder = new RadioChannelViewHolder(binding);
                            // register the tag click listener once per holder; it reads the bound station at click time
                            holder.tagsView.addOnTagClickListener(new HashtagClickListener(this, holder));
                            return holder;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((RadioChannelViewHolder) holder).station = filteredStations.get(position);
        ((RadioChannelViewHolder) holder).titleView.setText(((RadioChannelViewHolder) holder).station.getName());

        // A thumbnail URL with a launcher-icon placeholder is used only when showThumbnails is
        // true and the thumb is non-empty. When showThumbnails is false, getThumb is never called
        // and every row shows the launcher foreground icon.
        RequestBuilder<Drawable> builder = (showThumbnails && !((RadioChannelViewHolder) holder).station.getThumb().isEmpty()) ?
                Glide.with(((RadioChannelViewHolder) holder).logoView.getContext())
                        .load(((RadioChannelViewHolder) holder).station.getThumb())
                        .placeholder(R.mipmap.ic_launcher) :
                Glide.with(((RadioChannelViewHolder) holder).logoView.getContext())
                        .load(R.mipmap.ic_launcher_foreground);
        builder.into(((RadioChannelViewHolder) holder).logoView);

        // A station counts as a favorite when a FavoriteStation row holds its station id. This
        // query runs on every bind.
        boolean isFavorite = (database.favoriteStationDao().findStationId(((RadioChannelViewHolder)holder).station.getStation_id()) > 0);
        ((RadioChannelViewHolder)holder).favoriteButton.setActivated(isFavorite);

        ((RadioChannelViewHolder) holder).tagsView.setData(((RadioChannelViewHolder) holder).station.getTagList(), tagTransform);

        ((RadioChannelViewHolder) holder).favoriteButton.setOnClickListener(new FavoriteClickListener(this, isFavorite, (RadioChannelViewHolder) holder));
        ((RadioChannelViewHolder) holder).itemView.setOnClickListener(new StationClickListener(this, (RadioChannelViewHolder) holder));
        ((RadioChannelViewHolder) holder).moreButton.setOnClickListener(new OptionsClickListener(this, (RadioChannelViewHolder) holder));
    }

    /**
     * Rebuilds filteredStations from allStations on every call. Tag filtering is skipped when
     * tagIds is empty. Each entry must parse as an int, or NumberFormatException leaves
     * selectedTagIds partly filled.
     */
    public void filterByTags(List<String> tagIds) {
        // The list is cleared first so that tag ids from an earlier call do not pile up.
        selectedTagIds.clear();

        // search query
        if (searchQuery.length() == 0) {
            // With no query, the filtered list is allStations itself rather than a copy.
            filteredStations = allStations;
        } else {
            List<RadioStation> filteredList = new ArrayList<>();
            for (RadioStation item : allStations) {
                // Turkish lower-casing maps "I" to the dotless "ı" and "İ" to "i". A query must
                // use those letters to match such names.
                if (item.getName().toLowerCase(new Locale("tr", "TR")).contains(searchQuery)) {
                    filteredList.add(item);
                }
            }

            filteredStations = filteredList;
        }

        Log.e("ContainsAnyTest", "" + tagIds);
        // tags
        if (!tagIds.isEmpty()) {
            for (int i = 0; i < tagIds.size(); i++) {
                selectedTagIds.add(Integer.parseInt(tagIds.get(i)));
            }

            Log.e("ContainsAnyTest2", "" + filteredStations.size());
            ArrayList<RadioStation> filteredList = new ArrayList<>();
            for (RadioStation item : filteredStations) {
                Log.e("ContainsAnyTest2", "" + TagUtils.containsAny(item.getTags(), selectedTagIds));
                if (item.getTags() != null && item.getTags().size() != 0) {
                    if (TagUtils.containsAny(item.getTags(), selectedTagIds)) {
                        Log.e("ContainsAnyTest3", "" + item.getTags().get(0));
                        filteredList.add(item);
                    }
                }
            }

            filteredStations = filteredList;
        }

        // A full refresh is used because the filtered list may have changed anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredStations.size();
    }
}

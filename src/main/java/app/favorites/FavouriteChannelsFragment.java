/*
 * Screen of favourite channels in a three-column grid that can be reordered by dragging.
 * onCreateView builds the adapter, hooks up swipe-to-refresh and the shared search query, and
 * starts the chain that loads favourites and then channels. The observers in that chain write
 * favouriteIds, allChannels and visibleChannels back into the public fields here.
 * onChannelSelected may first show a loading dialog, built in onViewCreated, while an interstitial
 * loads; ChannelPlayCallback then opens the channel. filterChannels narrows allChannels by name.
 */
package app.favorites;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.config.AdsPrefs;
import app.search.SearchViewModel;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Channel;

public class FavouriteChannelsFragment extends Fragment implements app.channels.ChannelAdapter.OnChannelClickListener {

    public static final int INITIAL_ORDER = 0;
    /**
     * Null until onViewCreated runs; onChannelSelected shows it and ChannelPlayCallback dismisses
     * it.
     */
    public AlertDialog alertDialog;
    /**
     * Null until the first load finishes.
     */
    public List<Channel> allChannels;
    /**
     * Either the same list as allChannels or a filtered subset of it, and always what the adapter
     * was last given by filterChannels or the observers.
     */
    public List<Channel> visibleChannels;
    public DragDropSwipeRecyclerView recyclerView;
    public ChannelAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Favourite channel ids as strings, in stored order; an id's index becomes its channel's fav
     * order on the first load.
     */
    public List<String> favouriteIds = new ArrayList<>();

    public SearchViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite_channels_list, container, false);

        Context context = view.getContext();

        recyclerView = view.findViewById(R.id.recyclerView);
        // The field is declared further down but is assigned here.
        txtNoContent = view.findViewById(R.id.txtNoContent);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        recyclerView.setOrientation(DragDropSwipeRecyclerView.ListOrientation.GRID_LIST_WITH_VERTICAL_SWIPING);
        // Both vertical swipe directions are turned off, so no up or down swipe acts on items.
        recyclerView.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.UP);
        recyclerView.disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.DOWN);

        adapter = new ChannelAdapter();
        // An empty list gives the adapter a data set before the database answers.
        adapter.setDataSet(new ArrayList<>());
        // Setting the listener lets onDragFinished save the new order.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new ChannelRefreshListener(this));

        // Scoped to the activity, so the query comes from the same SearchViewModel that other
        // users in that activity share.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        viewModel.query.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String query) {
                // A null query is ignored; before the first load allChannels is still null, and
                // any exception thrown while filtering is caught and dropped.
                if (query != null) {
                    try {
                        if (adapter != null)
                            filterChannels(query);
                    } catch (Exception ex) {
                    }
                }
            }
        });
        // First load: FavoritesLoadedObserver takes the stored favourites and goes on to load and
        // order their channels.
        App.instance.database.favoriteDao().getAllFavorites().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoritesLoadedObserver(FavouriteChannelsFragment.this));
        // The database load finishes after this returns and fills the grid on the main thread.
        return view;
    }

    /**
     * Assigned in onCreateView; the observers toggle it whenever a load finishes.
     */
    public TextView txtNoContent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Builds the loading dialog's content: a spinner and a text in one horizontal row.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // setPadding takes raw pixels, so the padding is 30 px on every screen density.
        int p = 30;
        linearLayout.setPadding(p, p, p, p);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, p, 0);
        progressBar.setLayoutParams(linearLayoutLayoutParams);

        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.gravity = Gravity.CENTER;

        TextView tvText = new TextView(getContext());
        tvText.setText(R.string.loading);
        tvText.setTextColor(Color.parseColor("#000000"));
        // setTextSize with one argument uses sp, so this text is 20 sp.
        tvText.setTextSize(20);
        tvText.setLayoutParams(tvParams);
        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the user can't close it while the ad loads; only the callback closes
        // it.
        builder.setCancelable(false);
        builder.setView(linearLayout);
        alertDialog = builder.create();
        // The window may be null; when it exists, the dialog is sized to wrap its content.
        if (alertDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onChannelSelected(Channel channel) {
        // As in the channel list: an interstitial first when inter ads are enabled and
        // AdsPrefs.shouldShowTvAd agrees; ChannelPlayCallback then opens the channel.
        if (AdsPrefs.getInterAds(getContext()).isActive && AdsPrefs.shouldShowTvAd(getContext())) {
            // The dialog is shown only while the activity is not finishing.
            if (!getActivity().isFinishing()) {
                alertDialog.show();
            }
            try {
                InterstitialAd interstitialAd = new InterstitialAd(getContext());
                interstitialAd.setAdUnitId(AdsPrefs.getInterAds(getContext()).unitId);
                // The callback keeps this ad so that onAdLoaded can show it.
                interstitialAd.setAdListener(new ChannelPlayCallback(this, interstitialAd, channel));
                interstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("EB8624C2D2CF32AC2A42A7A127BD5B27")
                        .addTestDevice("B748B59A3F240EFBBE176D8E65201998")
                        .addTestDevice("98CE1342166A9387DD19BF99DEF21B53")
                        .addTestDevice("94E17A37B41B487D4A2488A9F3360E33").build());
                // Returning here leaves the opening of the channel to the ad callbacks.
                return;
            } catch (Exception e) {
                // If setting up the ad throws, the channel opens straight away.
            }
        }
        // Reached with ads off, with no ad due, or after a setup exception; onAdClosed dismisses
        // the dialog and opens the channel at once.
        new ChannelPlayCallback(this, null, channel).onAdClosed();
    }

    public void filterChannels(String text) {
        // A null or empty query shows the full list.
        if (text == null || text.length() == 0)
            visibleChannels = allChannels;
        else {
            List<Channel> channels = new ArrayList<>();
            for (Channel c : allChannels) {
                if (c.getCHANNEL_NAME().toLowerCase(new Locale("tr", "TR")).contains(text)) {
                    Log.e("FilterSearch", c.getCHANNEL_NAME());
                    channels.add(c);
                }
            }
            visibleChannels = channels;
        }
        // Only the adapter's data changes; allChannels keeps the full list for later queries.
        adapter.setDataSet(visibleChannels);
    }

    // Reloads the favourites and their channels on a swipe-to-refresh
    static class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * The observers of the refresh chain reach the fragment through this field.
         */
        public final FavouriteChannelsFragment fragment;

        public ChannelRefreshListener(FavouriteChannelsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // Hidden while loading; the observer at the end of the chain shows it again if no
            // channels come back.
            fragment.txtNoContent.setVisibility(View.GONE);
            // Searching or not, the same favourites are read through the same observer chain.
            App.instance.database.favoriteDao().getAllFavorites().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoritesRefreshObserver(ChannelRefreshListener.this));
        }
    }
}

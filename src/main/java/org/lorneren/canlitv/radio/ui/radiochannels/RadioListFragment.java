/*
 * Shows the radio station list, with a category spinner, a tag filter panel, a search filter,
 * banner and native ads, and an optional interstitial ad before a station plays. onCreateView
 * binds the required views and builds a loading dialog; onViewCreated then wires the adapter, the
 * search observer and the banner, and calls loadStations. Its DataLoadObserver either fills the
 * spinner, the filter panel and the adapter from the stations and categories fields, or hands over
 * to the view model's station LiveData. The stations, categories and tags fields, together with
 * the adapter's allStations, filteredStations and selectedTagIds, are the state shared by these
 * steps. Station taps arrive through the adapter's listener at playStation, which ends by posting
 * to stationViewModel.selectedStation.
 */
package org.lorneren.canlitv.radio.ui.radiochannels;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.altavik.android.widget.linked.LinkedView;
import cn.altavik.android.widget.linked.PickerView;
import linked.PickerDivider;

import com.altavik.android.widget.filter.FilterView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import utils.TagUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.radio.ui.widgets.SearchableSpinner;
import org.lorneren.canlitv.radio.ui.widgets.ShimmerRecyclerView;
import org.lorneren.canlitv.room.AppDatabase;

import app.ads.CategoryFormatter;

import databinding.RadioListBinding;

import text.NameFormatter;

import ads.config.AdsPrefs;

import nativeads.NativeAdsAdapter;

import repository.RefreshStationsTask;
import repository.StationRepository;

import radioui.RadioViewModel;

import app.radio.channels.DatabaseChangeObserver;
import app.radio.channels.ErrorLogger;
import app.radio.channels.FavoritesConsumer;
import app.radio.channels.LoadRadioDataTask;
import app.radio.channels.RadioListFragmentObserver;
import app.radio.channels.RadioStationsViewModel;
import app.radio.channels.StationActionCallback;
import app.radio.channels.StationsSaveObserver;
import app.radio.channels.TagsPickedListener;
import app.radio.channels.TagsUpdateConsumer;

/**
 * Registered as the adapter's listener in onViewCreated; the click listeners cast that listener
 * back to this class to reach playStation.
 */
public class RadioListFragment extends Fragment implements RadioChannelsAdapter.RadioChannelListener {
    public RadioListBinding binding;
    public ShimmerRecyclerView recyclerView;
    public static final int ZERO = 0;

    public FilterView filterView;
    public List<RadioCategory> categories = new ArrayList<>();
    public ArrayList<RadioStation> stations = new ArrayList<>();
    public List<Tag> tags  = new ArrayList<>();
    public List<String>  tagNames= new ArrayList<>();
    public SearchableSpinner categorySpinner;
    public LinearLayout filterLayout;
    public LinearLayout noContentLayout;
    public Button retryButton;
    public RadioChannelsAdapter stationAdapter;
    public RadioViewModel stationViewModel;
    public RadioStationsViewModel radioStationsViewModel;
    public FrameLayout adContainer;
    public AdView adView;
    public LinkedView filterPanel;
    /**
     * Starts true and is cleared two seconds after setupCategorySpinner runs, so
     * CategorySelectionListener drops every selection made before then.
     */
    public boolean ignoreSelection = true;
    public boolean isDataLoaded;
    public List<String> favoriteStationIds = new ArrayList<>();

    /**
     * Set from getActivity() in onCreateView; the spinner adapter, the selection listener and
     * createFilterPanel all inflate views and read strings through it.
     */
    public Context context;
    /**
     * Built once in onCreateView, then shown and dismissed by playStation around interstitial
     * loading.
     */
    public AlertDialog loadingDialog;


    /**
     * Looks up each required child in turn, updating id before every lookup, so when one is null
     * the exception names exactly that view. For example, if btnRetry is absent, id already holds
     * R.id.btnRetry and the message carries its resource name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(org.lorneren.canlitv.R.layout.radio_list_fragment, container, false);

        int id = org.lorneren.canlitv.R.id.bannerContainer;
        FrameLayout bannerContainer = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.bannerContainer);

        if (bannerContainer != null) {
            id = org.lorneren.canlitv.R.id.btnRetry;
            Button btnRetry = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.btnRetry);

            if (btnRetry != null) {
                id = org.lorneren.canlitv.R.id.filterCategory;
                FilterView filterCategory = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.filterCategory);

                if (filterCategory != null) {
                    id = org.lorneren.canlitv.R.id.filterview;
                    org.lorneren.canlitv.radio.ui.widgets.FilterView filterview = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.filterview);

                    if (filterview != null) {
                        id = org.lorneren.canlitv.R.id.lnFilters;
                        LinearLayout lnFilters = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.lnFilters);

                        if (lnFilters != null) {
                            id = org.lorneren.canlitv.R.id.recyclerView;
                            ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.recyclerView);

                            if (recyclerView != null) {
                                id = org.lorneren.canlitv.R.id.spCategory;
                                SearchableSpinner spCategory = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.spCategory);

                                if (spCategory != null) {
                                    id = org.lorneren.canlitv.R.id.txtNoContent;
                                    LinearLayout txtNoContent = ViewBindings.findChildViewById(view, org.lorneren.canlitv.R.id.txtNoContent);

                                    if (txtNoContent != null) {
                                        binding = new RadioListBinding((LinearLayout) view, bannerContainer, btnRetry, filterCategory, filterview, lnFilters, recyclerView, spCategory, txtNoContent);
                                        // Captured here, before any other method runs, because
                                        // setupCategorySpinner and createFilterPanel depend on
                                        // this field rather than calling getContext().
                                        context = getActivity(); // Ensure context is initialized

                                        LinearLayout layout = new LinearLayout(getContext());
                                        layout.setOrientation(LinearLayout.HORIZONTAL);
                                        // Padding of 30 on every side, with the progress bar's 30
                                        // of right padding, keeps the spinner and the text apart
                                        // and away from the dialog edges.
                                        layout.setPadding(30, 30, 30, 30);
                                        layout.setGravity(Gravity.CENTER);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams.gravity = Gravity.CENTER;
                                        layout.setLayoutParams(layoutParams);

                                        // Create a progress bar
                                        ProgressBar progressBar = new ProgressBar(getContext());
                                        progressBar.setIndeterminate(true);
                                        progressBar.setPadding(0, 0, 30, 0);
                                        progressBar.setLayoutParams(layoutParams);

                                        // Create a text view for the loading message
                                        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        textViewParams.gravity = Gravity.CENTER;
                                        TextView loadingText = new TextView(getContext());
                                        loadingText.setText(org.lorneren.canlitv.R.string.loading);
                                        loadingText.setTextColor(Color.parseColor("#000000"));
                                        loadingText.setTextSize(20);
                                        loadingText.setLayoutParams(textViewParams);

                                        // Add the progress bar and text to the layouts
                                        layout.addView(progressBar);
                                        layout.addView(loadingText);

                                        // Create the AlertDialog
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        // Non-cancelable, so the user cannot dismiss the dialog
                                        // while an interstitial ad is loading; playStation is
                                        // expected to close it.
                                        builder.setCancelable(false);
                                        builder.setView(layout);
                                        loadingDialog = builder.create();

                                        // Set the dialog size
                                        if (loadingDialog.getWindow() != null) {
                                            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                            params.copyFrom(loadingDialog.getWindow().getAttributes());
                                            // Both dimensions are set to WRAP_CONTENT so the
                                            // dialog shrinks to the progress row instead of taking
                                            // the default dialog width.
                                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                            loadingDialog.getWindow().setAttributes(params);
                                        }


                                        return binding.root;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returned null; id holds the first view that
        // was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Relies on binding from onCreateView. Both view models are scoped to the activity, so other
     * fragments of that activity share the same searchQuery, selectedStation and stations.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        stationViewModel = new ViewModelProvider(requireActivity()).get(RadioViewModel.class);
        radioStationsViewModel = new ViewModelProvider(requireActivity()).get(RadioStationsViewModel.class);
        adContainer = binding.bannerContainer;
        recyclerView = binding.recyclerView;
        filterView = binding.filterCategory;
        categorySpinner = binding.spCategory;
        retryButton = binding.btnRetry;
        categorySpinner.setPositiveButton(getString(org.lorneren.canlitv.R.string.close));
        categorySpinner.setTitle(getString(org.lorneren.canlitv.R.string.spinnerTitle));
        filterLayout = binding.lnFilters;
        noContentLayout = binding.txtNoContent;
        filterView.setSelectedTextColor(Color.parseColor("#111111"));
        filterView.setUnSelectedTextColor(getResources().getColor(org.lorneren.canlitv.R.color.gray));
        // Retry starts a fresh server refresh on the repository executor, then points
        // viewModel.stations at the repository's LiveData before loadStations runs, so the
        // observer added later watches the refreshed source.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noContentLayout.setVisibility(View.GONE);
                recyclerView.showShimmer();
                RadioStationsViewModel viewModel = radioStationsViewModel;
                StationRepository repository = viewModel.repository;
                repository.executor.execute(new RefreshStationsTask(repository));
                viewModel.stations = repository.stations;
                loadStations();
            }
        });

        // adapter
        stationAdapter = new RadioChannelsAdapter(new ArrayList<>(), AdsPrefs.isEnabled(getContext()));
        stationAdapter.listener = this;
        NativeAdsAdapter.Builder builder = NativeAdsAdapter.Builder
                .create(AdsPrefs.getNativeAds(getContext()).unitId, stationAdapter, getContext());
        // adRate, the no-network layout flag and the unit id all come from the stored native-ad
        // config; the wrapping NativeAdsAdapter, not stationAdapter, is what the RecyclerView
        // shows.
        builder.config.adRate = AdsPrefs.getNativeAds(getContext()).count;
        builder.config.showNoNetworkLayout = AdsPrefs.getNativeAds(getContext()).isActive;
        builder.config.cancelable = false;
        NativeAdsAdapter channelAdapter = builder.build();
        recyclerView.setAdapter(channelAdapter);
        // The shimmer stays on until DataLoadObserver, or an observer it registers, hides it.
        recyclerView.showShimmer();
        loadStations();

        // Filtering runs in two passes. The first matches the name, lowercased in the Turkish
        // locale, against the query as given; the second keeps only stations sharing at least one
        // selected tag. For example, "İstanbul FM" becomes "istanbul fm", so the query "istanbul"
        // matches it.
        stationViewModel.searchQuery.observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String query) {
                        if(query != null){
                            // The query is stored on the adapter as well, so the name test below
                            // reads it from there.
                            stationAdapter.searchQuery = query;
                            List<RadioStation> filtered;
                            if (query.length() == 0) {
                                // This is the same list object as stationAdapter.allStations, not a
                                // copy.
                                filtered = stationAdapter.allStations;
                            } else {
                                filtered = new ArrayList<>();
                                for (RadioStation station : stationAdapter.allStations) {
                                    if (station.getName().toLowerCase(new Locale("tr", "TR")).contains(stationAdapter.searchQuery)) {
                                        filtered.add(station);
                                    }
                                }
                            }
                            // With an empty query this makes filteredStations the same list as
                            // allStations, so the tag pass below reads the full list.
                            stationAdapter.filteredStations = filtered;
                            if (!stationAdapter.selectedTagIds.isEmpty()) {
                                ArrayList<RadioStation> tagged = new ArrayList<>();
                                for (RadioStation station : stationAdapter.filteredStations) {
                                    // Stations whose tag list is null or empty are dropped
                                    // whenever any tag is selected.
                                    if (station.getTags() != null && station.getTags().size() != 0
                                            && TagUtils.containsAny(station.getTags(), stationAdapter.selectedTagIds)) {
                                        tagged.add(station);
                                    }
                                }
                                stationAdapter.filteredStations = tagged;
                            }
                            // A full refresh is needed because both the size and the order of
                            // filteredStations can change.
                            stationAdapter.notifyDataSetChanged();
                        }

                    }
                });


        // The banner is built only when the stored banner config is active; otherwise the
        // container is hidden so it takes no space.
        if (AdsPrefs.getBannerAds(getContext()).isActive) {
            Context context = getContext();
            adView = new AdView(context);
            String key = AdsPrefs.getBannerAds(getContext()).unitId;
            adView.setAdUnitId(key);

            // Clearing the container first keeps a single AdView in it when the view is created
            // again.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("EBA76DE9B767166CB850019E62549E89");
            requestBuilder.addTestDevice("EBA76DE9B767166CB850019E62549E89");
            requestBuilder.addTestDevice("B7DE459E0649A417AFC53E620696F4AB");
            requestBuilder.addTestDevice("984604E3C05A90CA9CAB6B30E8A9C151");
            requestBuilder.addTestDevice("9443CF0BDF496C64ECE9E8DF354E7CEE");
            AdRequest adRequest = requestBuilder.build();
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the spinner over the categories field. Position 0 reloads all stations, position 1
     * reads the favourite stations with FavoritesConsumer, and any other position loads that
     * category's stations.
     */
    public void setupCategorySpinner() {
        // Adapter for Spinner
        ArrayAdapter<RadioCategory> adapter = new ArrayAdapter<RadioCategory>(context, android.R.layout.simple_spinner_dropdown_item) {
            // Reads the categories field on every call instead of holding a copy, so the field
            // must not shrink while the spinner is showing.
            private NameFormatter formatter = new CategoryFormatter();

            @Override
            public int getCount() {
                // The counts and positions line up with categories; CategorySelectionListener
                // relies on this when it maps position to a category.
                return categories.size();
            }

            @Override
            public boolean isEnabled(int position) {
                // Header rows show in the list but cannot be picked.
                return !categories.get(position).isHeader(); // Make headers non-clickable
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A fresh view is inflated on every call and convertView is never reused, because
                // headers and categories use different layouts.
                int layout = categories.get(position).isHeader() ? org.lorneren.canlitv.R.layout.spinner_list_header_item : org.lorneren.canlitv.R.layout.spinner_list_category_item;

                convertView = View.inflate(context, layout, null);

                TextView textView = convertView.findViewById(org.lorneren.canlitv.R.id.text_view_spinner);
                // Both views format the category text with the same CategoryFormatter, so the
                // closed spinner and the open list show the same label.
                textView.setText(((CategoryFormatter) formatter).format(categories.get(position)));
                textView.setGravity(Gravity.START);


                return convertView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int layout = categories.get(position).isHeader() ? org.lorneren.canlitv.R.layout.spinner_list_header_item : org.lorneren.canlitv.R.layout.spinner_list_category_item;

                convertView = View.inflate(context, layout, null);
                TextView textView = convertView.findViewById(org.lorneren.canlitv.R.id.text_view_spinner);
                textView.setText(((CategoryFormatter) formatter).format(categories.get(position)));
                textView.setGravity(Gravity.START);

                return convertView;
            }

            @Override
            public boolean areAllItemsEnabled() {
                return false; // Headers are not selectable
            }

            @Override
            public RadioCategory getItem(int position) {
                return categories.get(position);
            }
        };

        // Setting the adapter lets the spinner report an initial selection; the ignoreSelection
        // flag is what stops that from reloading the list.
        categorySpinner.setAdapter(adapter);

        categorySpinner.setOnItemSelectedListener(new CategorySelectionListener());

        // Selections are ignored for the first two seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ignoreSelection = false;
            }
        }, 2000);

    }

    /**
     * Position 0 reloads all stations from the cache files, 1 shows the favourites, any other
     * position the stations of that region.
     */
    public class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
        /**
         * Holds the enclosing fragment so that FavoritesConsumer and TagsUpdateConsumer, which are
         * given this listener, can reach it.
         */
        public final RadioListFragment radioListFragment = RadioListFragment.this;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Every branch first clears the no-content view, the tag label and the adapter's
            // selected tags, so a category change always starts with no tag filter.
            if (!ignoreSelection) {
                noContentLayout.setVisibility(View.GONE);
                // The first child of filterView is cast to TextView, so the filter layout must
                // keep its label as child 0.
                Log.e("AAAAADKFKFKKF",String.valueOf(position));
                ((TextView) filterView.getChildAt(0)).setText(context.getString(org.lorneren.canlitv.R.string.tags)); // Reset filter text
                stationAdapter.selectedTagIds = new ArrayList<>(); // Reset tags

                if (position == 0) {
                    recyclerView.showShimmer(); // Show shimmer effect
                    RadioListFragment fragment = RadioListFragment.this;
                    // Position 0 runs the same LoadRadioDataTask as loadStations, but its result
                    // goes to RadioListFragmentObserver instead of DataLoadObserver.
                    LoadRadioDataTask loadTask = new LoadRadioDataTask(fragment);
                    Observable.fromCallable(loadTask)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RadioListFragmentObserver(fragment));

                } else if (position == 1) {
                    // The favourites branch queries favoriteStationDao on the io scheduler and
                    // does not show the shimmer.
                    App.instance.database.favoriteStationDao().getAllStations()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FavoritesConsumer(this));
                } else {

                    AppDatabase dbInstance = App.instance.database;
                    recyclerView.showShimmer(); // Show shimmer effect
                    // Other positions look up stations by the selected category's id, which
                    // assumes the category rows in categories line up with spinner positions.
                    dbInstance.radioStationDao().getStationsByCategoryId(categories.get(position).getCategoryId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TagsUpdateConsumer(this));
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * Runs LoadRadioDataTask on the io scheduler and delivers the result on the main thread. It is
     * called once from onViewCreated and again from each Retry.
     */
    public void loadStations() {

        AppDatabase db = App.instance.database;
        LoadRadioDataTask loadTask = new LoadRadioDataTask(this);

        Observable.fromCallable(loadTask)
                .doOnError(ErrorLogger.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataLoadObserver(db));

    }

    /**
     * Fills the list once the cache files are read, or, with no cache, waits for the stations
     * from Room and the server.
     */
    public class DataLoadObserver implements io.reactivex.Observer<Object> {
        public final RadioListFragment radioListFragment = RadioListFragment.this;
        public final AppDatabase db;

        public DataLoadObserver(AppDatabase db) {
            this.db = db;
        }

        @Override
        public void onComplete() {
            // Checks the fields as they stand once the task has completed. If either list is null
            // or empty, setup is handed to StationsSaveObserver, which is given the database to
            // save what arrives.
            if(stations==null || stations.isEmpty()||categories==null||categories.isEmpty()){
                radioStationsViewModel.stations.observe(getViewLifecycleOwner(), new StationsSaveObserver(this,db));

            }else {
                // The spinner and filter panel are built only here, after categories and tags are
                // known, because both read those fields when they are created.
                setupCategorySpinner();
                filterLayout.setVisibility(View.VISIBLE);
                filterView.setExpandedView(createFilterPanel());
                // One list now backs stations, allStations and filteredStations, so a change to
                // any of them is visible through the others.
                stationAdapter.filteredStations = stationAdapter.allStations = RadioListFragment.this.stations;
                recyclerView.hideShimmer();
                noContentLayout.setVisibility(!stations.isEmpty() ? View.GONE : View.VISIBLE);

                // Even with cached data shown, the view model's stations keep being watched, so
                // DatabaseChangeObserver can act on later changes.
                radioStationsViewModel.stations.observe(getViewLifecycleOwner(), new DatabaseChangeObserver(this,db));

            }

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
        @Override
        public void onNext(Object aBoolean) {
        }
        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Builds a one-column tag picker with multi-select and check marks, inside a panel with
     * confirm and reset buttons; confirmed picks go to TagsPickedListener.
     */
    public LinkedView createFilterPanel() {
        filterPanel = new LinkedView(context);
        filterPanel.setBackgroundColor(Color.WHITE);
        filterPanel.setDivider(true);

        filterPanel.setConfirmButtonVisible(true);
        filterPanel.setConfirmButtonText(context.getString(org.lorneren.canlitv.R.string.applyFilter));
        filterPanel.setResetButtonVisible(true);
        filterPanel.setResetButtonText(context.getString(org.lorneren.canlitv.R.string.resetFilter));

        // The confirm and reset buttons exist only after the visibility setters above, so both
        // lookups depend on that order.
        Button resetButton = filterPanel.findViewById(org.lorneren.canlitv.R.id.btnReset);
        Button confirmButton = filterPanel.findViewById(org.lorneren.canlitv.R.id.btnConfirm);

        confirmButton.setTextColor(context.getResources().getColor(org.lorneren.canlitv.R.color.primaryTextColor));
        resetButton.setTextColor(context.getResources().getColor(org.lorneren.canlitv.R.color.primaryTextColor));

        PickerView pickerView = new PickerView(context);
        pickerView.showCheckMark = true;
        pickerView.adapter.notifyDataSetChanged();

        pickerView.multiSelect = true;
        // A divider is created only when the picker has none, and is then added as an item
        // decoration at the default position.
        if (pickerView.divider == null) {
            pickerView.divider = new PickerDivider(
                    pickerView.getContext(),
                    RecyclerView.VERTICAL,
                    org.lorneren.canlitv.R.drawable.wzblinkedview_divider_vertical
            );
        }
        pickerView.addItemDecoration(pickerView.divider, -1);
        pickerView.layoutWeight = 1f;

        // Set layout
        ViewGroup.LayoutParams lp = pickerView.getLayoutParams();
        // The weight is set again on the layout params only when they are already LinearLayout
        // params; otherwise layoutWeight alone carries it.
        if (lp != null && lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = 1f;
            pickerView.requestLayout();
        }

        // The picker gets the tags field as it stands now, so tags loaded after the panel is built
        // do not reach it.
        pickerView.setItems(tags);

        filterPanel.addPickerView(pickerView);

        // Listeners
        filterPanel.setOnResetListener(linkView -> {});

        // The reset listener does nothing, so only confirmed picks change the list, through
        // TagsPickedListener.
        filterPanel.setOnPickedListener(new TagsPickedListener(this));

        return filterPanel;
    }

    /**
     * Plays the station at once unless the interstitial config is active and shouldShowRadioAd
     * agrees. In that case an ad is loaded and the station is handed to StationActionCallback
     * instead.
     */
    public void playStation(RadioStation station) {
        boolean isInterAdsEnabled = AdsPrefs.getInterRadioAds(getContext()).isActive;
        if(isInterAdsEnabled){
            boolean isAdAvailable = AdsPrefs.shouldShowRadioAd(getContext());
           if (isAdAvailable){
               // postValue can be called from any thread; the string "true" is what observers of
               // adShowing receive.
               stationViewModel.adShowing.postValue("true");
               // The dialog is shown only while the activity is not finishing, since showing a
               // dialog for a finishing activity can throw.
               if (!getActivity().isFinishing()) {
                   loadingDialog.show();
               }
               try {
                   InterstitialAd interstitialAd = new InterstitialAd(getContext());
                   interstitialAd.setAdUnitId(AdsPrefs.getInterRadioAds(getContext()).unitId);

                   AdRequest.Builder builder = new AdRequest.Builder();
                   builder.addTestDevice("EBA76DE9B767166CB850019E62549E89");
                   builder.addTestDevice("EBA76DE9B767166CB850019E62549E89");
                   builder.addTestDevice("B7DE459E0649A417AFC53E620696F4AB");
                   builder.addTestDevice("984604E3C05A90CA9CAB6B30E8A9C151");
                   builder.addTestDevice("9443CF0BDF496C64ECE9E8DF354E7CEE");
                   AdRequest adRequest = builder.build();
                   // The callback receives the ad, the fragment and the station, so it is left to
                   // play the station once the ad finishes or fails.
                   interstitialAd.setAdListener(new StationActionCallback(this, interstitialAd, station));
                   interstitialAd.loadAd(adRequest);
                   // Returning here skips the direct post of selectedStation below.
                   return;

               } catch (Exception e) {
                   // If building or loading the ad throws, the dialog is closed and control falls
                   // through, so the station still plays, without an ad.
                   if (!getActivity().isFinishing()) {
                       loadingDialog.dismiss();
                   }
               }
           }
        }
        stationViewModel.selectedStation.postValue(station);
    }

}

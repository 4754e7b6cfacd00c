/*
 * Drives the radio screen under Robolectric. launch wires a real RadioService into the activity's
 * bind call. The station list loads from the backend into the database and into the list fragment.
 * The tests then work the category dialog, tag filter, toolbar search, favourites, options sheet,
 * drawer and ads. seedAds must run before launch, and loaded waits for the four backend stations
 * before any row is touched. Background work posts to the main looper, so helpers idle it or
 * advance its clock, and waitUntil polls for up to 30 s.
 */
package org.lorneren.canlitv.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;
import cn.altavik.android.widget.linked.PickerView;
import hotchemi.android.rate.AppRate;
import playback.AudioFocusHelper;
import repository.StationRepository;
import storage.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.Waits;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.radio.player.RadioPlayerController;
import org.lorneren.canlitv.radio.player.RadioService;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioChannelsAdapter;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.radio.ui.widgets.CategoryDialog;
import org.lorneren.canlitv.ui.contactus.ContactUsActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RadioMainActivityTest {

    /**
     * Set by launch and kept static so tests can read what the service last played and its
     * playback state.
     */
    static RadioService service;

    /** Ad configs as the splash screen stores them: radio interstitial (every tap) and banner on or off. */
    static void seedAds(boolean inter, boolean banner) {
        Application app = RuntimeEnvironment.getApplication();
        // Native ads are always off here; only the interstitial and the banner are switched per
        // test.
        AdsPrefs.setNativeAds(app, config(false, "radio-native"));
        AdsPrefs.setInterRadioAds(app, config(inter, "radio-inter"));
        AdsPrefs.setBannerAds(app, config(banner, "radio-banner"));
    }

    static AdsConfig config(boolean active, String unit) {
        AdsConfig config = new AdsConfig();
        config.isActive = active;
        config.unitId = unit;
        // A count of 1 makes an active interstitial be tried on every tap.
        config.count = 1;
        return config;
    }

    /** Starts RadioMainActivity as Android does; binding it reaches a RadioService created the same way. */
    static RadioMainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The repository, player controller and audio focus helper are static singletons that
        // would carry over from an earlier test. Clearing them makes this launch build fresh ones
        // around the new service.
        StationRepository.instance = null;
        RadioPlayerController.service = null;
        AudioFocusHelper.instance = null;
        service = Robolectric.buildService(RadioService.class).create().get();
        // Robolectric does not create services on bind, so the binder of the service built here is
        // registered for the RadioService component, and the activity's bindService receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class), service.onBind(null));
        return Robolectric.buildActivity(RadioMainActivity.class, new Intent(app, RadioMainActivity.class)).setup().get();
    }

    static RadioListFragment fragment(RadioMainActivity activity) {
        // The list fragment is the first child of the radio nav host fragment.
        return (RadioListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_radio_main).getChildFragmentManager().getFragments().get(0);
    }

    static void idle(long millis) {
        // idleFor moves the looper clock forward, so posts delayed within that span also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Waits.advancing(condition, 30000);
    }

    static List<String> names(RadioListFragment fragment) {
        List<String> names = new ArrayList<>();
        for (RadioStation station : fragment.stationAdapter.filteredStations) names.add(station.getName());
        return names;
    }

    static RadioListFragment loaded(RadioMainActivity activity) throws InterruptedException {
        RadioListFragment fragment = fragment(activity);
        // Four is the number of stations the backend returns. The adapter check also waits until
        // the list is attached.
        waitUntil(() -> fragment.stationAdapter.getItemCount() == 4 && fragment.recyclerView.getAdapter() != null);
        return fragment;
    }

    /** The laid-out view of a list's row. */
    static View row(RecyclerView list, int position) {
        // A tall 1080 by 4000 layout binds the rows the tests use, so
        // findViewHolderForAdapterPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Touches the category spinner and picks the named row in its dialog. */
    static CategoryDialog pick(RadioMainActivity activity, RadioListFragment fragment, String name) {
        idle(2000);
        // An ACTION_UP touch on the spinner opens the category dialog, which is then found by its
        // fragment tag.
        fragment.categorySpinner.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(100);
        CategoryDialog dialog = (CategoryDialog) activity.getSupportFragmentManager().findFragmentByTag("RadioStationDialog");
        ListView list = dialog.getDialog().findViewById(R.id.listItems);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by their adapter item's equals. Every match is clicked, so a
            // repeated name would be clicked twice.
            if (list.getAdapter().getItem(i).equals(name)) list.performItemClick(null, i, i);
        }
        idle(100);
        return dialog;
    }

    public static class EventRecorder {
        final List<String> events;

        EventRecorder(List<String> events) {
            this.events = events;
        }

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    @Test
    public void stationsComeFromTheBackendThroughRoomIntoTheList() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioListFragment fragment = loaded(activity);

        // The backend's order is kept through the database into filteredStations.
        assertEquals(Arrays.asList("İstanbul Pop FM", "Ankara Rock", "Haber Radyo", "Euro Klasik"), names(fragment));
        List<RadioStation> stored = App.instance.database.radioStationDao().getAllStations().blockingGet();
        assertEquals(4, stored.size());
        // joinTagNames turns a station's stored tag ids into names joined by the separator.
        // Station 1 carries two tags.
        assertEquals("Rock, Pop", RadioService.joinTagNames(stored.get(1).getTagList(), ", "));
        // The eight category rows include header rows, such as the disabled country row at index 2
        // in the dialog test.
        assertEquals(8, fragment.categories.size());
        assertEquals(4, fragment.tags.size());
        assertEquals(View.VISIBLE, fragment.filterLayout.getVisibility());
        assertEquals("Ankara Rock", ((TextView) row(fragment.recyclerView, 1).findViewById(R.id.txtTitle)).getText().toString());
        // The loaded stations and categories are also written to files in app storage.
        assertTrue(FileUtils.readFromFile(activity, "radioStations.txt").contains("Euro Klasik"));
        assertTrue(FileUtils.readFromFile(activity, "radioCategories.txt").contains("İzmir"));
    }

    @Test
    public void spinnerDialogSearchesCategoriesAndShowsTheRegionsStations() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioListFragment fragment = loaded(activity);
        idle(2000);
        fragment.categorySpinner.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(100);
        CategoryDialog dialog = (CategoryDialog) activity.getSupportFragmentManager().findFragmentByTag("RadioStationDialog");
        ListView list = dialog.getDialog().findViewById(R.id.listItems);
        assertEquals(8, list.getAdapter().getCount());
        assertFalse(list.getAdapter().isEnabled(2)); // the country header "Türkiye"

        ((SearchView) dialog.getDialog().findViewById(R.id.search)).setQuery("ank", false);
        // The dialog search filters asynchronously, so the count is polled. The query "ank" leaves
        // one row.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        waitUntil(() -> names(fragment).equals(Collections.singletonList("Ankara Rock")));
        // The pick shows in the spinner at position 4, the region's place in the full category
        // list.
        assertEquals(4, fragment.categorySpinner.getSelectedItemPosition());
    }

    @Test
    public void tagFilterNarrowsToThePickedTagsAndResetClearsIt() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioListFragment fragment = loaded(activity);
        // The first child of filterView is its label. Tapping it opens the panel, and it later
        // shows the picked tags.
        TextView label = (TextView) fragment.filterView.getChildAt(0);
        label.performClick();
        assertEquals(View.VISIBLE, fragment.filterPanel.getVisibility());
        PickerView picker = fragment.filterPanel.getPickerView(0);
        row(picker, 2).performClick(); // Haber
        row(picker, 3).performClick(); // Klasik
        fragment.filterPanel.findViewById(R.id.btnConfirm).performClick();

        // A station stays if it has any picked tag, and the label lists the picked tag names.
        assertEquals(Arrays.asList("Haber Radyo", "Euro Klasik"), names(fragment));
        assertEquals("Haber, Klasik", label.getText().toString());
        assertTrue(fragment.filterView.isSelected());
        // Confirm applies the filter, marks filterView selected and hides the panel. Reset then
        // restores all four stations and the default label.
        assertEquals(View.GONE, fragment.filterPanel.getVisibility());

        label.performClick();
        fragment.filterPanel.findViewById(R.id.btnReset).performClick();
        assertEquals(4, names(fragment).size());
        assertEquals("Etiketler", label.getText().toString());
        assertFalse(fragment.filterView.isSelected());
    }

    @Test
    public void tagFilterKeepsStationsWithAnyPickedTagAmongThoseMatchingTheSearch() {
        List<RadioStation> stations = new ArrayList<>();
        // Tag ids per station: Rock Radyo has 2 and 1, and Sessiz Radyo has none, so it never
        // passes a non-empty tag filter.
        for (Object[] row : new Object[][]{{"Pop FM", new Integer[]{1}}, {"Rock Radyo", new Integer[]{2, 1}},
                {"Haber Radyo", new Integer[]{3}}, {"Sessiz Radyo", new Integer[]{}}}) {
            RadioStation station = new RadioStation();
            station.setName((String) row[0]);
            station.setTags(Arrays.asList((Integer[]) row[1]));
            stations.add(station);
        }
        RadioChannelsAdapter adapter = new RadioChannelsAdapter(new ArrayList<>(stations), false);

        // Picked tags come as strings and are matched against integer ids. Tag 2 keeps Rock Radyo
        // and tag 3 keeps Haber Radyo.
        adapter.filterByTags(Arrays.asList("2", "3"));
        assertEquals(Arrays.asList(stations.get(1), stations.get(2)), adapter.filteredStations);
        // The search "radyo" drops Pop FM. Of tags 1 and 4, only Rock Radyo has 1, and no station
        // has 4.
        adapter.searchQuery = "radyo";
        adapter.filterByTags(Arrays.asList("1", "4"));
        assertEquals(Collections.singletonList(stations.get(1)), adapter.filteredStations);
        // An empty tag list drops the tag filter but keeps the search, leaving the three Radyo
        // stations, and clears selectedTagIds.
        adapter.filterByTags(Collections.emptyList());
        assertEquals(stations.subList(1, 4), adapter.filteredStations);
        assertEquals(Collections.emptyList(), adapter.selectedTagIds);
    }

    @Test
    public void toolbarSearchFiltersByTurkishLowercaseName() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioListFragment fragment = loaded(activity);
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView)
                activity.binding.appBar.toolbar.getMenu().findItem(R.id.search_bar).getActionView();

        // An upper-case query with a dotted İ must still find the station by its lower-cased name.
        // An empty query shows all four stations again.
        search.setQuery("İSTANBUL", false);
        idle(100);
        assertEquals(Collections.singletonList("İstanbul Pop FM"), names(fragment));
        search.setQuery("", false);
        idle(100);
        assertEquals(4, names(fragment).size());
    }

    @Test
    public void starStoresTheFavouriteShownUnderFavoritesAndTakesItBack() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioListFragment fragment = loaded(activity);
        // Row 1 is Ankara Rock with id 102. Starring it stores that id and activates the star
        // icon.
        row(fragment.recyclerView, 1).findViewById(R.id.imgFavorite).performClick();
        assertEquals(102, App.instance.database.favoriteStationDao().findStationId(102));
        assertTrue(row(fragment.recyclerView, 1).findViewById(R.id.imgFavorite).isActivated());

        // Favoriler lists only starred stations. Unstarring its one row empties the list and shows
        // the empty view, and findStationId then gives 0.
        pick(activity, fragment, "Favoriler");
        waitUntil(() -> names(fragment).equals(Collections.singletonList("Ankara Rock")));
        row(fragment.recyclerView, 0).findViewById(R.id.imgFavorite).performClick();
        waitUntil(() -> names(fragment).isEmpty());
        assertEquals(0, App.instance.database.favoriteStationDao().findStationId(102));
        assertEquals(View.VISIBLE, fragment.noContentLayout.getVisibility());
    }

    @Test
    public void optionsSheetOpensAndRetryReloadsAnEmptyList() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioListFragment fragment = loaded(activity);
        row(fragment.recyclerView, 0).findViewById(R.id.imgMore).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet offers report and reminder actions. It is dismissed before the category dialog
        // is opened.
        assertTrue(sheet.findViewById(R.id.lnReport) != null && sheet.findViewById(R.id.lnReminder) != null);
        sheet.dismiss();

        // İzmir has no stations in the loaded data, so picking it empties the list and shows the
        // empty view.
        pick(activity, fragment, "İzmir");
        waitUntil(() -> fragment.noContentLayout.getVisibility() == View.VISIBLE);
        assertTrue(names(fragment).isEmpty());
        App.instance.database.clearAllTables(); // Retry's refresh task stores the stations again
        fragment.retryButton.performClick();
        // Waits until both the list and the database hold four stations again.
        waitUntil(() -> names(fragment).size() == 4 && App.instance.database.radioStationDao().getAllStations().blockingGet().size() == 4);
        assertEquals(View.GONE, fragment.noContentLayout.getVisibility());
    }

    @Test
    public void drawerOpensPrivacyAndContactGoesBackToTvAndCountsLaunchesForTheRatePrompt() throws Exception {
        seedAds(false, false);
        Field rateSingleton = AppRate.class.getDeclaredField("singleton"); // kept across tests in this JVM
        rateSingleton.setAccessible(true);
        // Clearing the static rate singleton makes this launch count as the first, so the stored
        // launch count is 1.
        rateSingleton.set(null, null);
        RadioMainActivity activity = launch();
        assertEquals(1, activity.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0));
        // The Settings item is hidden in the radio drawer.
        assertFalse(activity.binding.navView.getMenu().findItem(R.id.nav_Settings).isVisible());

        // Privacy starts a web page activity. Replaying its intent checks the loaded URL and the
        // title.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        FinestWebViewActivity page = Robolectric.buildActivity(FinestWebViewActivity.class, web).setup().get();
        assertEquals("https://portal.example/dmca/privacy.php", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Gizlilik politikası", page.getTitle().toString());

        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_contact, 0);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_tv, 0);
        // The TV item finishes this activity, going back to the screen below it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void radioAdsShowTheBannerAndAnInterstitialBeforeTheStationPlays() throws Exception {
        seedAds(true, true);
        RadioMainActivity activity = launch();
        RadioListFragment fragment = loaded(activity);
        // With the banner active, the ad container's first child is an AdView.
        assertTrue(fragment.adContainer.getChildAt(0) instanceof AdView);

        // With count 1, every row tap tries an interstitial first. The loading dialog shows until
        // idling delivers no fill, and then the station's URL reaches the service.
        row(fragment.recyclerView, 0).performClick();
        assertTrue(fragment.loadingDialog.isShowing());
        assertEquals("radio-inter", InterstitialAd.lastCreated().getAdUnitId());
        idle(100); // no fill: the station plays
        assertFalse(fragment.loadingDialog.isShowing());
        assertEquals("http://images.example/media/radio/pop.wav", service.lastUrl);

        // Waits until the service reports STOPPED after the first station ends.
        waitUntil(() -> "STOPPED".equals(service.playbackState)); // the test stream has played out
        List<String> events = new ArrayList<>();
        Object recorder = new EventRecorder(events);
        // The recorder is registered only around the second tap, so events holds just the states
        // posted for it, starting with PAUSED while the interstitial is tried.
        EventBus.getDefault().register(recorder);
        row(fragment.recyclerView, 1).performClick();
        idle(100);
        EventBus.getDefault().unregister(recorder);
        // the radio pauses for the interstitial, then the new station plays
        assertEquals("PAUSED", events.get(0));
        assertEquals("http://images.example/media/radio/rock.wav", service.lastUrl);
        // playerContent becomes visible once a station plays.
        assertEquals(View.VISIBLE, activity.playerContent.getVisibility());
    }
}

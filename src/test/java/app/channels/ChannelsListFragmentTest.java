/*
 * Drives the home screen's channel list tab under Robolectric. start saves the ad config, launches
 * MainActivity and waits for the first pager page to hold five channels, and row lays the list out
 * by hand so that view holders exist. The tests cover browsing, search, pull-to-refresh and retry,
 * the favourite star, the options sheet, and opening a channel behind the interstitial gate.
 * Shared state lives in the app database and the ad preferences, which are set before the activity
 * starts.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import org.lorneren.canlitv.Waits;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.networking.models.Favorite;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;
import org.lorneren.canlitv.ui.home.HomeFragment;
import org.lorneren.canlitv.ui.main_activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChannelsListFragmentTest {
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;


    HomeFragment home() {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Looks the fragment up again on every call instead of caching it, because a retry replaces
     * the list fragment.
     */
    ChannelsListFragment list() {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so f0 is the first
        // page.
        return (ChannelsListFragment) home().getChildFragmentManager().findFragmentByTag("f0");
    }

    /** The home screen as the splash opens it with the given inter-ad config; waits for the channel tab. */
    ChannelsListFragment start(boolean interAds) throws InterruptedException {
        // One config serves both native and interstitial ads; with count 1 the gate sends every
        // channel open to an ad attempt whenever interAds is true.
        AdsConfig ads = new AdsConfig();
        ads.unitId = "unit";
        ads.isActive = interAds;
        ads.count = 1;
        AdsPrefs.setNativeAds(app, ads);
        AdsPrefs.setInterAds(app, ads);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the asynchronous load has filled the adapter with the five channels before
        // any test reads it.
        Waits.until(() -> list() != null && list().adapter.getItemCount() == 5);
        return list();
    }

    View row(int position) {
        RecyclerView recyclerView = list().recyclerView;
        // Measuring and laying out a 1080 by 5000 area by hand makes the RecyclerView bind its
        // rows without a drawn frame, so findViewHolderForAdapterPosition finds them.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 5000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browseShowsStoredChannelsWithTheirFavouriteState() throws Exception {
        // Channel 3 is stored as a favourite before the activity starts, so the first bind already
        // marks it.
        Favorite favorite = new Favorite();
        favorite.setChannelId(3);
        App.instance.database.favoriteDao().insert(favorite);
        ChannelsListFragment fragment = start(false);
        assertEquals(5, fragment.channels.size());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        // Position 2 holds channel id 3, NTV, whose star must be active, while position 1 must
        // stay inactive.
        assertEquals("NTV", ((android.widget.TextView) row(2).findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(row(2).findViewById(R.id.imgFavorite).isActivated());
        assertFalse(row(1).findViewById(R.id.imgFavorite).isActivated());
    }

    @Test
    public void searchFiltersByNameAndShowsTheEmptyView() throws Exception {
        ChannelsListFragment fragment = start(false);
        // The query goes through the shared view model; zzz matches nothing, which empties the
        // adapter and makes the empty view visible.
        fragment.viewModel.query.setValue("zzz");
        Waits.until(() -> fragment.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        // haber matches only Haber Global, regardless of case, and the adapter's list must then be
        // the fragment's own list.
        fragment.viewModel.query.setValue("haber");
        Waits.until(() -> fragment.adapter.getItemCount() == 1);
        assertEquals("Haber Global", fragment.adapter.channels.get(0).getCHANNEL_NAME());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals(fragment.adapter.channels, fragment.channels);

        // a pull while searching re-runs the query; the fragment's list follows the result
        fragment.viewModel.searching.setValue(true);
        // A second matching channel is inserted while searching. Reaching two items, not six,
        // shows that the pull re-ran the filter instead of loading every channel.
        App.instance.database.channelDao().insertChannels(Collections.singletonList(extra(6, "Haber Extra")));
        pull(fragment);
        Waits.until(() -> fragment.adapter.getItemCount() == 2);
        assertEquals(fragment.adapter.channels, fragment.channels);
    }

    /**
     * Builds a bare channel row with an id, a name and an empty thumbnail, ready for direct
     * insertion into the channel table.
     */
    static Channel extra(int id, String name) {
        Channel extra = new Channel();
        extra.setCHANNEL_ID(id);
        extra.setCHANNEL_NAME(name);
        extra.setCHANNEL_THUMB("");
        return extra;
    }

    /** Calls the listener the fragment registered, as a pull does. */
    static void pull(ChannelsListFragment fragment) throws Exception {
        // Turning the spinner on first, as a real pull would, lets a test check that the fragment
        // turns it off again.
        fragment.refreshLayout.setRefreshing(true);
        // Reading the layout's private listener field calls exactly the listener the fragment
        // registered, without simulating a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.refreshLayout)).onRefresh();
    }

    @Test
    public void refreshReloadsStoredChannelsAndRetryReloadsTheHomeData() throws Exception {
        ChannelsListFragment fragment = start(false);
        // One more stored channel brings the total to six, so after the pull the adapter must show
        // six and the spinner must have stopped.
        App.instance.database.channelDao().insertChannels(Collections.singletonList(extra(6, "Extra")));
        pull(fragment);
        Waits.until(() -> fragment.adapter.getItemCount() == 6);
        assertFalse(fragment.refreshLayout.isRefreshing());
        assertEquals(fragment.adapter.channels, fragment.channels);

        // Keeps the first load's LiveData so the test can check that retry detaches its observers.
        LiveData<?> firstLoad = home().viewModel.homeData;
        // Retry shows the home progress bar at once and starts a fresh load.
        fragment.retryButton.performClick();
        assertEquals(View.VISIBLE, home().progressBar.getVisibility());
        assertFalse(firstLoad.hasObservers()); // only the new load is observed
        // The reload rebuilds the pages, so the list tab becomes a new fragment that again holds
        // five channels.
        Waits.until(() -> list() != fragment && list() != null && list().adapter.getItemCount() == 5);
        // Only five channel rows remain after the reload, so the channel inserted earlier is gone
        // from the table.
        assertEquals(5, App.instance.database.channelDao().getAll().blockingGet().size());
    }

    @Test
    public void favouriteToggleStoresAndRemovesTheFavourite() throws Exception {
        start(false);
        // The first click must store channel 1 as a favourite and activate the star of the rebound
        // row; the second click deletes the stored favourite.
        row(0).findViewById(R.id.imgFavorite).performClick();
        assertEquals(1, App.instance.database.favoriteDao().findChannelId(1));
        assertTrue(row(0).findViewById(R.id.imgFavorite).isActivated());
        row(0).findViewById(R.id.imgFavorite).performClick();
        assertEquals(0, App.instance.database.favoriteDao().findChannelId(1));
    }

    @Test
    public void moreOpensTheOptionsSheet() throws Exception {
        start(false);
        // The more button opens a bottom sheet whose layout contains both the report entry and the
        // reminder entry.
        row(0).findViewById(R.id.imgMore).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.lnReport) != null && sheet.findViewById(R.id.lnReminder) != null);
    }

    /**
     * Runs pending main-thread work, takes the next started activity, then clears the rest so each
     * check sees only the intent from its own click.
     */
    Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
        return intent;
    }

    @Test
    public void openingAChannelPassesTheInterstitialGate() throws Exception {
        // Passing true activates the interstitial config, so with count 1 every channel open first
        // requests an ad.
        ChannelsListFragment fragment = start(true);
        row(0).performClick();
        // A loading dialog covers the wait for the ad; the test then fires the ad's callbacks
        // directly.
        assertTrue(fragment.loadingDialog.isShowing());
        InterstitialAd ad = InterstitialAd.lastCreated();
        ad.onAdLoaded();
        assertTrue(ad.isShowing());
        assertFalse(fragment.loadingDialog.isShowing());
        ad.onAdClosed();
        // The player starts only after onAdClosed, and its intent carries the channel id under the
        // extra named channel.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("channel", -1));
        next();

        // No callback fires for this ad, yet idling the looper alone is enough to open channel 2
        // and close the loading dialog.
        row(1).performClick();
        Intent noFill = next();
        assertFalse(fragment.loadingDialog.isShowing());
        assertEquals(2, noFill.getIntExtra("channel", -1));

        // Channel 5 opens in the player while AdsPrefs is not enabled; after setEnabled(true) the
        // same row opens its stream address in the browser with ACTION_VIEW.
        row(4).performClick();
        assertEquals(ExoPlayerActivity.class.getName(), next().getComponent().getClassName());
        AdsPrefs.setEnabled(app, true);
        row(4).performClick();
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://listings.example/media/channel5.m3u8", browser.getDataString());
    }
}

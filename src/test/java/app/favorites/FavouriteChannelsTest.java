/*
 * Drives the home screen's favourites page under Robolectric. open saves the ad config, starts
 * MainActivity, waits for the page fragment tagged f2, stores the requested favourites and turns
 * to that page. await polls a condition while idling the main looper, and shown reads the titles
 * bound in the grid, so most checks wait on what the grid displays. The tests cover order and the
 * empty view, drag-to-reorder, the shared query, pull to refresh, the star toggle, and opening a
 * channel behind the interstitial gate.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;
import com.google.android.gms.ads.InterstitialAd;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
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

@RunWith(RobolectricTestRunner.class)
public class FavouriteChannelsTest {

    private MainActivity activity;
    private FavouriteChannelsFragment fragment;

    /** Stores favourites for the given channel ids, in that order. */
    private static void favour(int... channelIds) {
        List<Favorite> favorites = new ArrayList<>();
        for (int i = 0; i < channelIds.length; i++) {
            Favorite f = new Favorite();
            f.setChannelId(channelIds[i]);
            // Order positions follow the argument order from 0, so favour(3, 1, 4) lists NTV, then
            // TRT 1, then Haber Global.
            f.setOrderPosition(i);
            favorites.add(f);
        }
        App.instance.database.favoriteDao().insertAll(favorites);
    }

    /**
     * Starts the main screen once the config is saved, waits for the home screen to store the
     * backend's five channels (1 TRT 1, 2 Show TV, 3 NTV, 4 Haber Global, 5 İz TV: "openbrowser")
     * and make its pages, stores the favourites and turns to the favourites page.
     */
    private void open(boolean interAds, int... favouriteIds) {
        AdsConfig ads = new AdsConfig();
        ads.unitId = "tv-inter";
        // Count 1 makes every tap request an ad whenever the interstitial config is active.
        ads.count = 1;
        AdsPrefs.setNativeAds(RuntimeEnvironment.getApplication(), ads);
        ads.isActive = interAds;
        AdsPrefs.setInterAds(RuntimeEnvironment.getApplication(), ads);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits for the pager to create the third page before storing favourites and reading the
        // fragment.
        await(() -> home.getChildFragmentManager().findFragmentByTag("f2") != null);
        favour(favouriteIds);
        fragment = (FavouriteChannelsFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        // false turns the page without smooth scrolling, and idling lets the page bind its cells.
        home.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 20 seconds, sleeping 20 ms and idling the main looper between checks so that
     * posted work and LiveData deliveries run. On timeout the failure message lists what the grid
     * shows.
     */
    private void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out, shown: " + (fragment == null ? null : shown()), System.currentTimeMillis() < end);
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Works only for a position with a bound view holder; otherwise the lookup returns null.
     */
    private View cell(int position) {
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the grid shows, in position order. */
    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.recyclerView.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(i);
            // An unbound position records null, so comparing with expected titles fails until
            // every cell is bound.
            titles.add(holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.txtTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Waits until the bound titles equal the given list exactly, in both order and length.
     */
    private void awaitShown(String... titles) {
        await(() -> shown().equals(Arrays.asList(titles)));
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsStoredFavouritesInOrderInAThreeColumnGridOrTheEmptyView() {
        open(false);
        // With no favourites stored the empty text shows, and the grid is set to three columns.
        await(() -> fragment.txtNoContent.getVisibility() == View.VISIBLE);
        assertEquals(3, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());

        // Favourites stored after opening still reach the grid, ordered by order position rather
        // than by channel id.
        favour(3, 1, 4);
        awaitShown("NTV", "TRT 1", "Haber Global");
        assertEquals(View.GONE, fragment.txtNoContent.getVisibility());
        // Every cell on this page shows an active star.
        assertTrue(cell(0).findViewById(R.id.imgFavorite).isActivated());
    }

    @Test
    public void draggingACellByItsHandleStoresTheNewOrderAndReloads() {
        open(false, 1, 2, 3, 4);
        awaitShown("TRT 1", "Show TV", "NTV", "Haber Global");

        // The touch starts 5 px inside cell 0's drag handle, converted from window to grid
        // coordinates. It then moves right by the distance between the left edges of cells 0 and
        // 2, plus 10 px.
        int[] at = new int[2];
        int[] grid = new int[2];
        cell(0).findViewById(R.id.imgDrag).getLocationInWindow(at);
        fragment.recyclerView.getLocationInWindow(grid);
        float x = at[0] - grid[0] + 5, y = at[1] - grid[1] + 5;
        float dx = cell(2).getLeft() - cell(0).getLeft() + 10;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 5, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y);
        touch(MotionEvent.ACTION_UP, x + dx, y);
        // Advances the main looper clock by one second so that delayed work after the drop runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the stored order comes back through the favourites stream, which sorts the grid's lists
        await(() -> "Show TV".equals(fragment.allChannels.get(0).getCHANNEL_NAME()));
        // Moving TRT 1 to position 2 shifts Show TV and NTV up by one.
        assertEquals(Arrays.asList("Show TV", "NTV", "TRT 1", "Haber Global"), shown());
        List<Favorite> stored = App.instance.database.favoriteDao().getAllFavorites().blockingFirst();
        // The stored favourites come back in the new order, with TRT 1 at order position 2.
        assertEquals(Arrays.asList(2, 3, 1, 4), Arrays.asList(stored.get(0).getChannelId(),
                stored.get(1).getChannelId(), stored.get(2).getChannelId(), stored.get(3).getChannelId()));
        assertEquals(2, stored.get(2).getOrderPosition());
    }

    /**
     * Builds a one-pointer event at a single timestamp, dispatches it to the grid, recycles it and
     * idles the looper so the resulting work finishes before the next step.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        fragment.recyclerView.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSharedQueryFiltersTheGrid() {
        open(false, 1, 2, 3, 4, 5);
        awaitShown("TRT 1", "Show TV", "NTV", "Haber Global", "İz TV");

        // The query lives in the activity's view model, which this page shares; tv matches Show
        // TV, NTV and İz TV regardless of case.
        activity.viewModel.query.setValue("tv");
        awaitShown("Show TV", "NTV", "İz TV");
        // An empty query restores the full list in stored order.
        activity.viewModel.query.setValue("");
        awaitShown("TRT 1", "Show TV", "NTV", "Haber Global", "İz TV");
    }

    @Test
    public void pullToRefreshReloadsFavouritesAndChannels() throws Exception {
        // Channel 9 is a favourite that has no channel row yet, so only TRT 1 shows at first.
        open(false, 1, 9);
        awaitShown("TRT 1");
        // a channel row arriving later does not touch the favourites stream: only a refresh shows it
        Channel added = new Channel();
        added.setCHANNEL_ID(9);
        added.setCHANNEL_NAME("Yeni TV");
        added.setCHANNEL_THUMB("");
        App.instance.database.channelDao().insertChannels(Collections.singletonList(added));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("TRT 1"), shown());

        // A drag at the grid's horizontal centre from y 10 down to 800 is far enough to start a
        // refresh.
        float x = fragment.recyclerView.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}}) {
            fragment.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], x, step[1], 0));
        }
        assertTrue(fragment.swipeRefreshLayout.isRefreshing());
        // no frames are drawn here: end the spinner's settle animation, which tells the listener
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < fragment.swipeRefreshLayout.getChildCount(); i++) {
            if (fragment.swipeRefreshLayout.getChildAt(i).getAnimation() != null) {
                animationEnd.invoke(fragment.swipeRefreshLayout.getChildAt(i));
            }
        }
        // After the refresh the new channel row joins its favourite, so both cells show.
        awaitShown("TRT 1", "Yeni TV");
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theStarRemovesAFavouriteAndItsCellOrAddsItBack() {
        // each reload's channels query runs at once, so quick writes show in the order they were made
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        open(false, 1, 2);
        awaitShown("TRT 1", "Show TV");
        View star = cell(0).findViewById(R.id.imgFavorite);

        star.performClick();
        // the next frame binds the cell again, with the star off, before the stored change comes back
        for (int i = 0; i < 5 && star.isActivated(); i++) {
            // Runs at most five tasks one at a time, stopping as soon as the star is off.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(star.isActivated());
        assertEquals(0, App.instance.database.favoriteDao().findChannelId(1));
        // Clicking the same star again stores the favourite again, and the grid keeps both cells.
        star.performClick();
        assertEquals(1, App.instance.database.favoriteDao().findChannelId(1));
        awaitShown("TRT 1", "Show TV");

        // Turning off the second cell's star deletes its favourite and removes its cell.
        cell(1).findViewById(R.id.imgFavorite).performClick();
        awaitShown("TRT 1");
        assertEquals(0, App.instance.database.favoriteDao().findChannelId(2));
    }

    @Test
    public void aTapOpensTheChannelThroughTheInterstitialGate() {
        // Channel 5 is the openbrowser channel, shown in the second cell.
        open(true, 1, 5);
        awaitShown("TRT 1", "İz TV");

        cell(0).performClick();
        assertTrue(fragment.alertDialog.isShowing());
        // The interstitial is built with the unit id from the saved config.
        assertEquals("tv-inter", InterstitialAd.lastCreated().getAdUnitId());
        shadowOf(Looper.getMainLooper()).idle(); // no fill: the channel opens
        assertFalse(fragment.alertDialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("channel", -1));

        // an "openbrowser" channel opens in the browser once ads are enabled, after a shown ad closes
        AdsPrefs.setEnabled(activity, true);
        cell(1).performClick();
        InterstitialAd ad = InterstitialAd.lastCreated();
        ad.onAdLoaded();
        assertTrue(ad.isShowing());
        assertFalse(fragment.alertDialog.isShowing());
        // Nothing starts while the ad is showing; the browser intent only follows onAdClosed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.onAdClosed();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://listings.example/media/channel5.m3u8", started.getDataString());

        // inter ads switched off: the channel opens at once, with no ad
        AdsPrefs.setInterAds(activity, new AdsConfig());
        cell(0).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("channel", -1));
        // No new ad was built, because lastCreated still returns the earlier one.
        assertEquals(ad, InterstitialAd.lastCreated());
    }
}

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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;
import app.search.SearchViewModel;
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
import org.lorneren.canlitv.ui.main_activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouriteChannelsTest {

    private MainActivity activity;
    private FavouriteChannelsFragment fragment;

    /** Stores channels firstId.. named by names, and favourites for the given ids in that order. */
    private static void store(int firstId, List<String> names, int... favouriteIds) {
        List<Channel> channels = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Channel c = new Channel();
            c.setCHANNEL_ID(firstId + i);
            c.setCHANNEL_NAME(names.get(i));
            c.setCHANNEL_THUMB("");
            c.setCHANNEL_PLAYER_TYPE(firstId + i == 2 ? "openbrowser" : "exoplayer");
            c.setCHANNEL_STREAM_URL("https://tv.example/" + (firstId + i) + ".m3u8");
            channels.add(c);
        }
        App.instance.database.channelDao().insertChannels(channels);
        List<Favorite> favorites = new ArrayList<>();
        for (int i = 0; i < favouriteIds.length; i++) {
            Favorite f = new Favorite();
            f.setChannelId(favouriteIds[i]);
            f.setOrderPosition(i);
            favorites.add(f);
        }
        App.instance.database.favoriteDao().insertAll(favorites);
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = new FavouriteChannelsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out, shown: " + shown() + " refreshing " + fragment.swipeRefreshLayout.isRefreshing(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private View cell(int position) {
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the grid shows, in position order. */
    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = fragment.recyclerView;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            titles.add(holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.txtTitle)).getText().toString());
        }
        return titles;
    }

    private void awaitShown(String... titles) {
        await(() -> shown().equals(Arrays.asList(titles)));
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsStoredFavouritesInOrderInAThreeColumnGridOrTheEmptyView() {
        store(1, Arrays.asList("Haber", "Spor", "Film", "Müzik"));
        open();
        await(() -> fragment.txtNoContent.getVisibility() == View.VISIBLE);
        assertEquals(3, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());

        store(5, new ArrayList<>(), 3, 1, 4);
        awaitShown("Film", "Haber", "Müzik");
        assertEquals(View.GONE, fragment.txtNoContent.getVisibility());
        assertTrue(cell(0).findViewById(R.id.imgFavorite).isActivated());
    }

    @Test
    public void draggingACellByItsHandleStoresTheNewOrderAndReloads() {
        store(1, Arrays.asList("Haber", "Spor", "Film", "Müzik"), 1, 2, 3, 4);
        open();
        awaitShown("Haber", "Spor", "Film", "Müzik");

        View handle = cell(0).findViewById(R.id.imgDrag);
        int[] at = new int[2];
        int[] rv = new int[2];
        handle.getLocationInWindow(at);
        fragment.recyclerView.getLocationInWindow(rv);
        float x = at[0] - rv[0] + 5, y = at[1] - rv[1] + 5;
        float dx = cell(2).getLeft() - cell(0).getLeft() + 10;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 5, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y);
        touch(MotionEvent.ACTION_UP, x + dx, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the stored order comes back through the favourites stream, which sorts the grid's lists
        await(() -> "Spor".equals(fragment.allChannels.get(0).getCHANNEL_NAME()));
        assertEquals(Arrays.asList("Spor", "Film", "Haber", "Müzik"), shown());
        List<Favorite> stored = App.instance.database.favoriteDao().getAllFavorites().blockingFirst();
        assertEquals(Arrays.asList(2, 3, 1, 4), Arrays.asList(stored.get(0).getChannelId(),
                stored.get(1).getChannelId(), stored.get(2).getChannelId(), stored.get(3).getChannelId()));
        assertEquals(2, stored.get(2).getOrderPosition());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        fragment.recyclerView.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSharedQueryFiltersTheGrid() {
        store(1, Arrays.asList("Haber", "Spor", "Haber Türk"), 1, 2, 3);
        open();
        awaitShown("Haber", "Spor", "Haber Türk");
        SearchViewModel viewModel = new ViewModelProvider(activity).get(SearchViewModel.class);

        viewModel.query.setValue("haber");
        awaitShown("Haber", "Haber Türk");
        viewModel.query.setValue("");
        awaitShown("Haber", "Spor", "Haber Türk");
    }

    @Test
    public void pullToRefreshReloadsFavouritesAndChannels() throws Exception {
        store(1, Arrays.asList("Haber"), 1, 2);
        open();
        awaitShown("Haber");
        // a channel row arriving later does not touch the favourites stream: only a refresh shows it
        store(2, Arrays.asList("Spor"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Haber"), shown());

        float x = fragment.recyclerView.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}}) {
            fragment.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], x, step[1], 0));
        }
        // no frames are drawn here: end the spinner's settle animation, which tells the listener
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < fragment.swipeRefreshLayout.getChildCount(); i++) {
            if (fragment.swipeRefreshLayout.getChildAt(i).getAnimation() != null) {
                animationEnd.invoke(fragment.swipeRefreshLayout.getChildAt(i));
            }
        }
        awaitShown("Haber", "Spor");
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theStarRemovesAFavouriteAndItsCellOrAddsItBack() {
        // each reload's channels query runs at once, so quick writes show in the order they were made
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        store(1, Arrays.asList("Haber", "Spor"), 1, 2);
        open();
        awaitShown("Haber", "Spor");
        View star = cell(0).findViewById(R.id.imgFavorite);

        star.performClick();
        // the next frame binds the cell again, with the star off, before the stored change comes back
        for (int i = 0; i < 5 && star.isActivated(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(star.isActivated());
        assertEquals(0, App.instance.database.favoriteDao().findChannelId(1));
        star.performClick();
        assertEquals(1, App.instance.database.favoriteDao().findChannelId(1));
        awaitShown("Haber", "Spor");

        cell(1).findViewById(R.id.imgFavorite).performClick();
        awaitShown("Haber");
        assertEquals(0, App.instance.database.favoriteDao().findChannelId(2));
    }

    @Test
    public void aTapOpensTheChannelThroughTheInterstitialGate() {
        AdsConfig inter = new AdsConfig();
        inter.isActive = true;
        inter.unitId = "tv-inter";
        inter.count = 1;
        AdsPrefs.setInterAds(RuntimeEnvironment.getApplication(), inter);
        store(1, Arrays.asList("Haber", "Spor"), 1, 2);
        open();
        awaitShown("Haber", "Spor");

        cell(0).performClick();
        assertTrue(fragment.alertDialog.isShowing());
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
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.onAdClosed();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://tv.example/2.m3u8", started.getDataString());
    }
}

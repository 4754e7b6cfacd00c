/*
 * Drives the zodiac list under Robolectric, from MainActivity's drawer through the per-sign bottom
 * sheet to the detail and daily activities. Ad preferences are stored first to decide whether an
 * interstitial is tried. openList sets controller, main and fragment, so it must run before the
 * other helpers; openSheet calls it while fragment is still null. Ad and backend answers arrive
 * through the main looper, so tests idle it, or poll with await, before checking which activity
 * was started.
 */
package app.zodiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.astrology.daily.ZodiacDailyActivity;
import org.lorneren.canlitv.astrology.detail.ZodiacDetailActivity;
import org.lorneren.canlitv.ui.main_activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;
import app.zodiac2.ZodiacData;

@RunWith(RobolectricTestRunner.class)
public class ZodiacTest {

    /**
     * Set by openList and kept so a test can pause, stop and destroy the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ZodiacListFragment fragment;

    // the zodiac destination, opened from MainActivity's drawer (started as after the splash saved the ad config)
    private RecyclerView openList() {
        AdsConfig config = new AdsConfig();
        config.unitId = "unit";
        // Both configs are stored before buildActivity, so the activity finds them already saved
        // when it is set up.
        AdsPrefs.setNativeAds(RuntimeEnvironment.getApplication(), config);
        AdsPrefs.setInterAds(RuntimeEnvironment.getApplication(), config);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Selecting the drawer item navigates inside the nav host. Idling runs the pending
        // fragment transaction, so the list fragment exists below.
        drawer.getMenu().performIdentifierAction(R.id.nav_zodiac, 0);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ZodiacListFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getFragments().get(0);
        return (RecyclerView) fragment.getView();
    }

    private BottomSheetDialog openSheet(int pos) {
        RecyclerView list = fragment == null ? openList() : (RecyclerView) fragment.getView();
        // Rows are bound only after a measure and layout pass, so the list gets a fixed 480 by 800
        // size before the holder at pos is looked up.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is taken as the most recently created dialog, so no other dialog may open
        // between the click and this lookup.
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The banner config supplies the unit id the interstitial requests. The inter-others count
     * sets how many taps pass per ad attempt: with 2, the first tap opens the screen directly and
     * the second tries an ad; with 1, every tap tries one.
     */
    private void ads(boolean active, int count) {
        AdsConfig banner = new AdsConfig();
        banner.isActive = active;
        banner.unitId = "zodiac-unit";
        AdsPrefs.setBannerAds(RuntimeEnvironment.getApplication(), banner);
        AdsConfig others = new AdsConfig();
        others.count = count;
        AdsPrefs.setInterOthersAds(RuntimeEnvironment.getApplication(), others);
    }

    private Intent started(Class<?> activity, int index) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        // The sign index travels as the int extra "index". The default of -1 makes a missing extra
        // fail the check.
        assertEquals(index, intent.getIntExtra("index", -1));
        return intent;
    }

    /**
     * Sleeps and idles in turns for up to 20 s, because backend answers come from other threads
     * and are posted to the main looper. The final assert turns a timeout into a failure.
     */
    static void await(View view) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; view.getVisibility() != View.GONE
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void listShowsTheTwelveSigns() {
        RecyclerView list = openList();
        assertEquals(12, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Boğa", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("21 Nisan - 21 Mayıs", ((TextView) row.findViewById(R.id.txtDates)).getText().toString());
        // getCreatedFromResId reports which drawable resource filled the ImageView, so the logo is
        // checked by resource id.
        assertEquals(R.drawable.boga2,
                shadowOf(((ImageView) row.findViewById(R.id.imgLogo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingASignOpensTheExpandedSheet() {
        BottomSheetDialog sheet = openSheet(3);
        assertTrue(sheet.isShowing());
        // The sheet opens fully expanded, and both of its actions have click listeners attached.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBehavior().getState());
        assertTrue(sheet.findViewById(R.id.lnAbout).hasOnClickListeners());
        assertTrue(sheet.findViewById(R.id.lnDaily).hasOnClickListeners());
    }

    @Test
    public void aboutOpensTheSignDescriptionDirectlyOrAfterTheAd() {
        ads(true, 2);
        // first tap: the ad counter is not reached, the screen opens at once
        BottomSheetDialog sheet = openSheet(4);
        sheet.findViewById(R.id.lnAbout).performClick();
        // Tapping About dismisses the sheet before starting the detail screen.
        assertFalse(sheet.isShowing());
        started(ZodiacDetailActivity.class, 4);
        // second tap: the ad is tried; the stand-in answers no fill and the screen opens
        InterstitialAd before = InterstitialAd.lastCreated();
        openSheet(4).findViewById(R.id.lnAbout).performClick();
        // The loading dialog stays up while the interstitial request is pending. Each attempt
        // builds a new ad object that uses the banner config's unit id.
        assertTrue(fragment.loadingDialog.isShowing());
        assertEquals("zodiac-unit", InterstitialAd.lastCreated().getAdUnitId());
        assertTrue(before != InterstitialAd.lastCreated());
        // Idling delivers the failed load, which closes the loading dialog and then opens the
        // detail screen at the same index.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.loadingDialog.isShowing());
        Intent intent = started(ZodiacDetailActivity.class, 4);

        // The captured intent is replayed into a real activity, so index 4 must resolve to that
        // sign's title, text and header image.
        ZodiacDetailActivity detail = Robolectric.buildActivity(ZodiacDetailActivity.class, intent).setup().get();
        assertEquals("Aslan", detail.getSupportActionBar().getTitle().toString());
        assertTrue(detail.contentText.getText().toString().contains("Yönetici yıldızınız: Güneş"));
        assertEquals(R.drawable.aslan_buyuk5, shadowOf(detail.headerImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adAnswersAfterTheUserLeftTheListOpenNothing() {
        ads(true, 1);
        openSheet(4).findViewById(R.id.lnAbout).performClick();
        RecyclerView list = (RecyclerView) fragment.getView();
        // The list is laid out again so the holder at position 4 can be found for a second sheet.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnDaily).performClick();
        // both ads are still loading when the screen goes away; their "no fill" arrives after
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dailyShowsTheBackendTextAfterTheAdCloses() throws Exception {
        ads(true, 1);
        openSheet(9).findViewById(R.id.lnDaily).performClick();
        // an ad fills: it is shown, and the daily screen opens only once it closes
        InterstitialAd ad = InterstitialAd.lastCreated();
        // Calling the ad callbacks by hand plays out a fill. Loading closes and the ad shows, and
        // only onAdClosed starts the daily screen.
        ad.onAdLoaded();
        assertFalse(fragment.loadingDialog.isShowing());
        assertTrue(ad.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.onAdClosed();
        Intent intent = started(ZodiacDailyActivity.class, 9);

        ZodiacDailyActivity daily = Robolectric.buildActivity(ZodiacDailyActivity.class, intent).setup().get();
        assertEquals("Oğlak", daily.getSupportActionBar().getTitle().toString());
        // The progress bar shows until the backend answer arrives. The expected text is the
        // backend data file for the same sign, trimmed.
        assertEquals(View.VISIBLE, daily.progressBar.getVisibility());
        await(daily.progressBar);
        String expected = new String(Files.readAllBytes(Paths.get("stubs/backend/data/zodiac/oglak.txt")),
                StandardCharsets.UTF_8).trim();
        assertEquals(expected, daily.contentText.getText().toString());
    }

    @Test
    public void dailyShowsTheConnectionMessageWhenTheRequestFails() throws Exception {
        // a key the backend does not know answers 404
        String key = ZodiacData.zodiacKeys[0];
        // zodiacKeys is shared static state, so the original key is restored in finally for later
        // tests. The activity is built with no intent, and the test relies on it reading key 0.
        ZodiacData.zodiacKeys[0] = "ophiuchus";
        try {
            ZodiacDailyActivity daily = Robolectric.buildActivity(ZodiacDailyActivity.class).setup().get();
            await(daily.progressBar);
            assertEquals(daily.getString(R.string.checkInternetConnection), daily.contentText.getText().toString());
        } finally {
            ZodiacData.zodiacKeys[0] = key;
        }
    }
}

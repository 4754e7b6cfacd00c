/*
 * Robolectric tests for SplashActivity's startup. Each launch builds the activity as the launcher
 * would, then waits through Waits for the next started activity or the latest dialog. The normal
 * path stores the ad config, the country and the programs from the backend and opens MainActivity.
 * Other tests change the network, the default locale or the package version to reach the
 * no-connection, optional-update and forced-update dialogs. A notification open with a channel
 * number leads to ExoPlayerActivity. Tests that change JVM-wide settings restore them in finally
 * blocks.
 */
package org.lorneren.canlitv.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.onesignal.OneSignal;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.Waits;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;
import org.lorneren.canlitv.ui.main_activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The intent carries ACTION_MAIN and CATEGORY_LAUNCHER, as a launcher would send; setup takes
     * the activity to resumed.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private Intent awaitStarted(SplashActivity splash) throws InterruptedException {
        // Polls for the intent the splash starts next.
        return Waits.value(() -> shadowOf(splash).getNextStartedActivity());
    }

    private AlertDialog awaitDialog() throws InterruptedException {
        // The cast expects the latest dialog to be an appcompat AlertDialog.
        return Waits.value(() -> (AlertDialog) ShadowDialog.getLatestDialog());
    }

    private static String message(AlertDialog dialog) {
        // Reads the text of the platform's android.R.id.message view inside the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void normalLaunchStoresProgramsAndConfigThenOpensMain() throws Exception {
        Intent next = awaitStarted(launch());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Reads back, through AdsPrefs, the ad config values the backend sent.
        AdsConfig inter = AdsPrefs.getInterAds(app);
        assertTrue(inter.isActive);
        assertEquals(3, inter.count);
        assertEquals(4, AdsPrefs.getInterRadioAds(app).count);
        assertEquals(0, AdsPrefs.getBannerAds(app).count);
        assertTrue(AdsPrefs.isEnabled(app));
        // The country is saved in enabledData under user_country.
        assertEquals("USA", app.getSharedPreferences("enabledData", Context.MODE_PRIVATE).getString("user_country", null));
        // Three programs were stored in the database by the time MainActivity was started.
        assertEquals(3, ((App) app).database.channelProgramDao().getAllPrograms().blockingGet().size());
    }

    @Test
    public void noAnswerShowsErrorDialogWhoseRetryFetchesAgain() throws Exception {
        // An unreachable proxy stands for a device without a connection.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        SplashActivity splash;
        AlertDialog dialog;
        try {
            splash = launch();
            dialog = awaitDialog();
        } finally {
            // The proxy properties are JVM-wide, so they are cleared even if the launch or the
            // wait fails, and before the retry below, so the retry can connect.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        assertEquals(app.getString(org.lorneren.canlitv.R.string.checkInternetConnection), message(dialog));
        // Nothing is started while the error dialog is shown.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Retry dismisses the dialog and fetches again without the proxy, so MainActivity opens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
    }

    @Test
    public void updateDialogShowsOncePerKey() throws Exception {
        Locale locale = Locale.getDefault();
        // The backend rolls version 1.3 out (optional) to Germany only.
        Locale.setDefault(Locale.GERMANY);
        try {
            SplashActivity first = launch();
            AlertDialog dialog = awaitDialog();
            assertTrue(message(dialog).startsWith("Version 1.3"));
            // Negative dismisses the optional update. The splash then goes on to MainActivity and
            // saves the update's key.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(first).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("release-1.3", app.getSharedPreferences("enabledData", Context.MODE_PRIVATE).getString("updateKey", null));

            // Cleared so that the null check below sees only dialogs from the second launch.
            ShadowDialog.reset();
            SplashActivity second = launch();
            assertEquals(MainActivity.class.getName(), awaitStarted(second).getComponent().getClassName());
            // With the key saved, the same update is not offered again.
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void forcedUpdateOpensTheStoreAndNeverMain() throws Exception {
        Locale locale = Locale.getDefault();
        // The backend forces version 1.4 on France only.
        Locale.setDefault(Locale.FRANCE);
        try {
            SplashActivity splash = launch();
            AlertDialog dialog = awaitDialog();
            assertTrue(message(dialog).contains("Please update to 1.4"));
            // Positive opens the store listing with ACTION_VIEW, and nothing else is started after
            // it.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=org.lorneren.canlitv", store.getDataString());
            assertNull(shadowOf(splash).getNextStartedActivity());

            // a build newer than the forced version gets the optional dialog
            ShadowDialog.reset();
            // 1.10 is newer than 1.4 only when the parts are compared as numbers; compared as
            // plain strings it would sort lower and the forced dialog would show again.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10";
            launch();
            assertEquals(View.VISIBLE, awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void openedNotificationStartsSplashWhichOpensThePlayerOnItsChannel() throws Exception {
        // on a fresh install no ad config is saved yet: the player opens at once
        OneSignal.notificationOpened(new JSONObject().put("channel", 3));
        // The notification open started SplashActivity from the application; that intent is fed to
        // a new SplashActivity.
        SplashActivity fresh = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // With no ad config saved, the splash starts the player at once with the notification's
        // channel.
        assertEquals(3, shadowOf(fresh).getNextStartedActivity().getIntExtra("channel", -1));

        // Active interstitials with count 1 for both TV and radio, saved before the second open.
        AdsConfig inter = new AdsConfig();
        inter.isActive = true;
        inter.count = 1;
        AdsPrefs.setInterAds(app, inter);
        AdsPrefs.setInterRadioAds(app, inter);

        OneSignal.notificationOpened(new JSONObject().put("channel", 2));
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), push.getComponent().getClassName());
        // The intent is started from outside an activity, so it needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((push.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // The interstitial gate passes (limit 1); the ad stand-in reports no fill and the player opens.
        Intent player = awaitStarted(splash);
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("channel", -1));
    }
}

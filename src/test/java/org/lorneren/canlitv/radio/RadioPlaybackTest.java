/*
 * Robolectric tests of radio playback, from a tap on a station row or hashtag down to the
 * service's player, audio focus, notification, noisy-audio receiver and sleep timer. Some tests
 * launch the radio screen through helpers shared with RadioMainActivityTest, and others build a
 * bare RadioService and hand it to RadioPlayerController through its static field. State is shared
 * through static fields (the controller's service, AudioFocusHelper.instance, the countdown
 * instance lists) and the default EventBus, so tests reset what they rely on first. Because a
 * stream plays out at once under Robolectric, atStatus registers a subscriber before triggering
 * playback and runs the checks while the service is reporting a status.
 */
package org.lorneren.canlitv.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.lorneren.canlitv.radio.RadioMainActivityTest.idle;
import static org.lorneren.canlitv.radio.RadioMainActivityTest.launch;
import static org.lorneren.canlitv.radio.RadioMainActivityTest.loaded;
import static org.lorneren.canlitv.radio.RadioMainActivityTest.row;
import static org.lorneren.canlitv.radio.RadioMainActivityTest.seedAds;
import static org.lorneren.canlitv.radio.RadioMainActivityTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.Collections;

import app.countdown.CountdownAlarm;
import app.countdown.CountdownNotifier;
import playback.AudioFocusHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.player.RadioPlayerController;
import org.lorneren.canlitv.radio.player.RadioService;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;
import org.lorneren.canlitv.sleeptimer.SleepTimerReceiver;
import org.lorneren.canlitv.ui.main_activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RadioPlaybackTest {

    /**
     * Expected stream URLs: the first test requires row 0 of the seeded list to play POP and the
     * row that shows "Ankara Rock" to play ROCK.
     */
    static final String POP = "http://images.example/media/radio/pop.wav";
    static final String ROCK = "http://images.example/media/radio/rock.wav";

    /**
     * Builds an unsaved station with exactly one tag; the notification test expects that tag's
     * name to appear as the notification text.
     */
    static RadioStation station(String name, String url, String tagName) {
        RadioStation station = new RadioStation();
        station.setName(name);
        station.setUrl(url);
        Tag tag = new Tag();
        tag.setName(tagName);
        station.setTagList(Collections.singletonList(tag));
        return station;
    }

    /** A RadioService created as Android creates it, bound to the controller. */
    static RadioService boundService() {
        // Static fields outlive a single test, so the shared focus helper is cleared before a
        // fresh service is created.
        AudioFocusHelper.instance = null;
        RadioService service = Robolectric.buildService(RadioService.class).create().get();
        // Controllers constructed afterwards in a test reach the service through this static, with
        // no activity or real binding involved.
        RadioPlayerController.service = service;
        return service;
    }

    /**
     * Reads the resource id the button's drawable was inflated from, so tests can compare it with
     * R.drawable ids; the view must be an ImageButton whose drawable came from a resource.
     */
    static int icon(View button) {
        return shadowOf(((android.widget.ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowOrHashtagTapBindsTheServiceAndPlaysTheStationWithAudioFocus() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioService service = RadioMainActivityTest.service;
        RadioListFragment fragment = loaded(activity);
        Application app = RuntimeEnvironment.getApplication();
        // Launching the screen alone must already have sent a start request for RadioService.
        assertEquals(RadioService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        row(fragment.recyclerView, 0).performClick();
        // Lets the work posted by the click run before the player is inspected.
        idle(100);
        // The click must have gone through the same service instance the screen started, not a
        // second one.
        assertSame(service, RadioPlayerController.service);
        assertEquals(POP, service.lastUrl);
        assertEquals(Uri.parse(POP), service.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(service.player.getPlayWhenReady());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The focus request sent to AudioManager must ask for full, lasting focus.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest.getFocusGain());
        assertTrue(service.wifiLock.isHeld());

        HashtagView tags = (HashtagView) row(fragment.recyclerView, 1).findViewById(R.id.hashtagView);
        tags.getChildAt(1).performClick(); // "Pop" on "Ankara Rock"
        idle(100);
        // Tapping a hashtag plays the station of its own row, whatever the tag text says.
        assertEquals(ROCK, service.lastUrl);
        assertEquals("Ankara Rock", activity.titleText.getText().toString());
    }

    /**
     * Runs the action when the service next reports the status (after the screen has taken it): under
     * Robolectric a stream plays out at once, so what needs that state happens (and is read) right then.
     */
    public static class AtStatus {
        final String status;
        final Runnable action;
        /**
         * Set once the matching status arrives; atStatus polls it, and it keeps the action from
         * running a second time.
         */
        boolean done;

        AtStatus(String status, Runnable action) {
            this.status = status;
            this.action = action;
        }

        @Subscribe
        public void onEvent(String event) {
            // The subscriber receives every String posted on the default bus, so only the awaited
            // status counts.
            if (!done && event.equals(status)) {
                done = true;
                // Unregistering before the action means statuses posted by the action itself (such
                // as PAUSED) never reach this subscriber.
                EventBus.getDefault().unregister(this);
                action.run();
            }
        }
    }

    /**
     * The subscriber is registered before the trigger runs, because the status can be posted
     * during the trigger call itself; the method returns once the action has run.
     */
    static void atStatus(String status, Runnable trigger, Runnable action) throws InterruptedException {
        AtStatus subscriber = new AtStatus(status, action);
        EventBus.getDefault().register(subscriber);
        trigger.run();
        waitUntil(() -> subscriber.done);
    }

    static void atPlaying(Runnable trigger, Runnable action) throws InterruptedException {
        atStatus("PLAYING", trigger, action);
    }

    @Test
    public void controllerPlaysANewUrlPausesTheSameUrlAndResumesItWhenPaused() throws Exception {
        RadioService service = boundService();
        RadioPlayerController controller = new RadioPlayerController(RuntimeEnvironment.getApplication());
        RadioStation pop = station("Pop", POP, "Pop");

        // One-element arrays let the lambda store what it reads while PLAYING, and the assertions
        // check those values afterwards.
        String[] state = new String[1];
        boolean[] playWhenReady = new boolean[1];
        atPlaying(() -> controller.playStation(pop), () -> {
            controller.playStation(pop); // the same URL while it plays: pause
            state[0] = service.playbackState;
            playWhenReady[0] = service.player.getPlayWhenReady();
        });
        assertEquals("PAUSED", state[0]);
        assertFalse(playWhenReady[0]);

        // the same URL while paused plays it again; a new URL while playing replaces it
        atPlaying(() -> controller.playStation(pop), () -> controller.playStation(station("Rock", ROCK, "Rock")));
        // The URL and the media item must both show the replacement, and play must stay requested.
        assertEquals(ROCK, service.lastUrl);
        assertEquals(Uri.parse(ROCK), service.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(service.player.getPlayWhenReady());
        // A null station is expected to leave the player with play not requested.
        controller.playStation(null);
        assertFalse(service.player.getPlayWhenReady());
    }

    @Test
    public void playerBarShowsTheStationAndItsButtonPausesAndResumes() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioService service = RadioMainActivityTest.service;
        RadioListFragment fragment = loaded(activity);
        int[] icon = new int[1];
        boolean[] playWhenReady = new boolean[1];
        atPlaying(() -> row(fragment.recyclerView, 0).performClick(), () -> {
            // The icon is read while PLAYING, before the click changes it.
            icon[0] = icon(activity.playPauseButton);
            activity.playPauseButton.performClick();
            playWhenReady[0] = service.player.getPlayWhenReady();
        });
        assertEquals(View.VISIBLE, activity.playerContent.getVisibility());
        assertEquals("İstanbul Pop FM", activity.titleText.getText().toString());
        assertEquals("Pop", activity.contentText.getText().toString());
        assertEquals(R.drawable.ic_baseline_pause_24, icon[0]);
        assertFalse(playWhenReady[0]);
        // After the pause the button must show the play arrow.
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(activity.playPauseButton));

        // The empty action only waits for PLAYING again; the icon is then checked.
        atPlaying(activity.playPauseButton::performClick, () -> { });
        assertEquals(R.drawable.ic_baseline_pause_24, icon(activity.playPauseButton));
    }

    @Test
    public void serviceStatusReachesTheScreen() throws Exception {
        seedAds(false, false);
        RadioMainActivity activity = launch();
        RadioService service = RadioMainActivityTest.service;
        RadioListFragment fragment = loaded(activity);
        // Three flags for the loading state; the second phase reuses only the first two slots.
        boolean[] loading = new boolean[3];
        atStatus("LOADING", () -> row(fragment.recyclerView, 2).performClick(), () -> { // "Haber Radyo": its stream is missing
            loading[0] = activity.loadingProgress.getVisibility() == View.VISIBLE;
            loading[1] = activity.playPauseButton.getVisibility() == View.GONE;
            loading[2] = activity.loadingProgress.isOn();
        });
        assertTrue(loading[0] && loading[1] && loading[2]);
        // The toast text is what the screen shows once the missing stream fails; the button then
        // returns with the play icon.
        waitUntil(() -> "Bu radyo şu anda yayında değil".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.playPauseButton.getVisibility());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(activity.playPauseButton));

        // A stream title in the metadata replaces the content line under the station name.
        service.onMediaMetadataChanged(new MediaMetadata.Builder().setTitle("Son dakika").build());
        assertEquals("Son dakika", activity.contentText.getText().toString());
        // Empty metadata falls back to the station's tag text, "Haber" for this row.
        service.onMediaMetadataChanged(MediaMetadata.EMPTY);
        assertEquals("Haber", activity.contentText.getText().toString());

        // A working stream must clear both the visibility and the on state of the loading
        // indicator.
        atPlaying(() -> row(fragment.recyclerView, 0).performClick(), () -> {
            loading[0] = activity.loadingProgress.getVisibility() == View.VISIBLE;
            loading[1] = activity.loadingProgress.isOn();
        });
        assertFalse(loading[0]);
        assertFalse(loading[1]);
        assertEquals(R.drawable.ic_baseline_pause_24, icon(activity.playPauseButton));
    }

    @Test
    public void notificationSessionNoisyAndFocusChangesDriveTheService() throws Exception {
        RadioService service = boundService();
        Notification[] shown = new Notification[1];
        String[] state = new String[2];
        // what the media session calls for the notification's actions (Robolectric's session does not route them)
        atPlaying(() -> new RadioPlayerController(service).playStation(station("Pop Radyo", POP, "Pop")), () -> {
            // Captured while playing, before the pause below takes the service out of the
            // foreground.
            shown[0] = shadowOf(service).getLastForegroundNotification();
            service.mediaSessionCallback.onPause();
            state[0] = service.playbackState;
        });
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The playback notification needs its channel registered under this id.
        assertNotNull(notifications.getNotificationChannel("radio_playback"));
        assertEquals("Pop Radyo", shown[0].extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pop", shown[0].extras.getString(Notification.EXTRA_TEXT));
        // Action order is fixed: index 0 is pause and index 1 is stop, and both target
        // RadioService.
        Intent pause = shadowOf(shown[0].actions[0].actionIntent).getSavedIntent();
        Intent stop = shadowOf(shown[0].actions[1].actionIntent).getSavedIntent();
        assertEquals("org.applandd.canlitv.ACTION_PAUSE", pause.getAction());
        assertEquals(RadioService.class.getName(), pause.getComponent().getClassName());
        assertEquals("org.applandd.canlitv.ACTION_STOP", stop.getAction());
        assertEquals("PAUSED", state[0]);
        // Pausing must leave foreground mode as well as stop playback.
        assertTrue(shadowOf(service).isForegroundStopped());

        atPlaying(service.mediaSessionCallback::onPlay, () -> RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)));
        // Gives the broadcast receiver time to run before play state is read.
        idle(10);
        assertFalse(service.player.getPlayWhenReady()); // the noisy receiver paused it

        float[] volumes = new float[2];
        boolean[] playWhenReady = new boolean[2];
        int[] afterDuck = new int[1];
        atPlaying(service.mediaSessionCallback::onPlay, () -> {
            // Ducking should lower the volume to 0.1, and regaining focus should restore it to 1.0
            // without reloading the stream.
            service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
            volumes[0] = service.player.getVolume();
            service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            volumes[1] = service.player.getVolume();
            playWhenReady[0] = service.player.getPlayWhenReady();
            afterDuck[0] = service.player.getPlaybackState();
            // A short loss pauses, so state becomes PAUSED rather than the stopped state below.
            service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            playWhenReady[1] = service.player.getPlayWhenReady();
            state[1] = service.playbackState;
        });
        assertEquals(0.1f, volumes[0], 0.001f);
        assertEquals(1f, volumes[1], 0.001f);
        assertTrue(playWhenReady[0]);
        assertEquals(Player.STATE_READY, afterDuck[0]); // the stream plays on, not loaded again
        assertFalse(playWhenReady[1]);
        assertEquals("PAUSED", state[1]);

        // a lasting loss to another app stops the radio and lets the Wi-Fi lock go
        atPlaying(service.mediaSessionCallback::onPlay, () -> service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS));
        assertEquals(Player.STATE_IDLE, service.player.getPlaybackState());
        assertFalse(service.wifiLock.isHeld());

        // Stopping an already idle player must keep it idle, leave the Wi-Fi lock released and
        // abandon focus with the service as the listener.
        service.mediaSessionCallback.onStop();
        assertEquals(Player.STATE_IDLE, service.player.getPlaybackState());
        assertFalse(service.wifiLock.isHeld());
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        assertSame(service, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void sleepTimerFromTheDrawerStopsTheRadioAtTheChosenTime() throws Exception {
        // Static instance lists are cleared so that entries left by earlier tests do not carry
        // over into this one.
        CountdownAlarm.instances.clear();
        CountdownNotifier.instances.clear();
        seedAds(false, false);
        RadioMainActivity activity = launch();
        Application app = RuntimeEnvironment.getApplication();
        // Opens the sleep timer through the drawer item, just as a user tap would.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_sleep, 0);
        idle(100);
        SnapTimePickerDialog picker = (SnapTimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("tagTimerPicker");
        // The picker can only be closed with its buttons, not by tapping outside it.
        assertFalse(picker.isCancelable());
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // The first NumberPicker found shares its parent with the other pickers, and child 2 of
        // that parent is the one set below.
        ViewGroup pickers = (ViewGroup) findNumberPicker(dialog.getWindow().getDecorView()).getParent();
        ((NumberPicker) pickers.getChildAt(2)).setValue(30); // 0 h 30 min
        // Taken before the click, so the alarm must fire within 5 s of this time plus 30 × 60,000
        // = 1,800,000 ms.
        long before = System.currentTimeMillis();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(Math.abs(alarm.triggerAtTime - before - 30 * 60_000L) < 5000);
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SleepTimerReceiver.class.getName(), fire.getComponent().getClassName());
        // Setting the timer must also post a notification under id 2.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2));

        // The receiver is called directly with the alarm's saved intent instead of waiting for the
        // alarm.
        new SleepTimerReceiver().onReceive(app, fire);
        // Firing must stop RadioService and start MainActivity with the EXIT extra set to true.
        assertEquals(RadioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("EXIT", false));
    }

    /**
     * Depth-first search of the view tree; returns the first NumberPicker found, or null when
     * there is none.
     */
    static NumberPicker findNumberPicker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findNumberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

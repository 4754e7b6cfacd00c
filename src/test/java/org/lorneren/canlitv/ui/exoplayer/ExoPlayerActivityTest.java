/*
 * Robolectric tests for ExoPlayerActivity. Before each test, store writes two channels, one
 * category and two programs to the app database. Each test opens the activity with a channel id in
 * the "channel" extra through launch or start, then polls with await until the player, lists or
 * toasts reach the state it checks. Channel 7 carries a User-Agent, a Referer and a JSON of extra
 * headers, so the request log under target/backend can be matched to this run. Tests that add rows
 * or clear tables do so before starting the activity they check.
 */
package org.lorneren.canlitv.ui.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.countdown.CountdownAlarm;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.Waits;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Category;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.radio.player.RadioService;
import org.lorneren.canlitv.ui.main_activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {
    /**
     * Base address of every stream URL the channels use; played and handed-off URIs are compared
     * against MEDIA plus a file name.
     */
    static final String MEDIA = "https://listings.example/media/";
    App app;
    /** Sent as the stored channel's extra header: tells this run's requests from earlier runs' in the backend's log. */
    final long token = System.nanoTime();

    /**
     * Builds an unsaved channel with the given id, name, stream URL and category, an empty
     * thumbnail and the exoplayer player type; callers change fields before inserting it.
     */
    static Channel channel(int id, String name, String url, int category) {
        Channel channel = new Channel();
        channel.setCHANNEL_ID(id);
        channel.setCHANNEL_NAME(name);
        channel.setCHANNEL_STREAM_URL(url);
        channel.setCHANNEL_CATEGORY(category);
        channel.setCHANNEL_THUMB("");
        channel.setCHANNEL_PLAYER_TYPE("exoplayer");
        return channel;
    }

    static ChannelProgram program(int id, String title) {
        ChannelProgram program = new ChannelProgram();
        program.setId(id);
        program.setTitle(title);
        return program;
    }

    /**
     * Runs before each test. Only category 3 is stored, so channel 8 has a category row and
     * channel 7 (category 2) does not. Programs 1 and 2 are stored for the timeline test.
     */
    @Before
    public void store() {
        app = (App) RuntimeEnvironment.getApplication();
        Channel header = channel(7, "News", MEDIA + "live.m3u8", 2);
        header.setCHANNEL_HEADER("CanliTest/1.0");
        header.setCHANNEL_REFERER("https://listings.example/");
        // The X-Token value is this run's token, which picks out the request in the log; the range
        // entry must not reach the playlist request, as the first test asserts.
        header.setCHANNEL_PATTERN2("{\"X-Token\": " + token + ", \"range\": \"bytes=9-\"}");
        app.database.channelDao().insertChannels(Arrays.asList(header, channel(8, "Sports", MEDIA + "clip.mp3", 3)));
        Category category = new Category();
        category.setCATEGORY_ID(3);
        category.setCATEGORY_NAME("Spor");
        app.database.categoryDao().insertCategories(Arrays.asList(category));
        app.database.channelProgramDao().insertAll(Arrays.asList(program(1, "Weather"), program(2, "News Hour")));
    }

    /**
     * setup takes the activity through create, start and resume. The controller is returned so a
     * test can drive later lifecycle steps such as pause and stop.
     */
    ActivityController<ExoPlayerActivity> launch(int id) {
        Intent intent = new Intent(app, ExoPlayerActivity.class).putExtra("channel", id);
        return Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
    }

    ExoPlayerActivity start(int id) {
        return launch(id).get();
    }

    /**
     * Depth-first walk that adds every NumberPicker under view to found, in child order. The
     * sleep-timer test takes the first as hours and the second as minutes.
     */
    static List<NumberPicker> pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /**
     * Every asynchronous wait in this class goes through Waits.advancing with the limit 20000.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        Waits.advancing(condition, 20000);
    }

    /**
     * ENDED counts as well as READY, so a clip that has already finished when the condition is
     * polled still passes.
     */
    static boolean playing(ExoPlayerActivity a) {
        int state = a.player.getPlaybackState();
        return state == Player.STATE_READY || state == Player.STATE_ENDED;
    }

    @Test
    public void watchPlaysTheChannelsHlsStreamFromTheBackend() throws Exception {
        ExoPlayerActivity a = start(7);
        await(() -> playing(a));
        // The stored player type exoplayer shows up as playerType 1 on the current channel holder.
        assertEquals(1, a.currentChannelHolder.playerType);
        assertEquals("News", a.channelNameView.getText().toString());
        assertEquals(MEDIA + "live.m3u8", a.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(a.player.getCurrentManifest() instanceof HlsManifest);
        assertEquals(View.GONE, a.loadingLayout.getVisibility());
        // the backend stand-in logs each media request with its headers: the channel's User-Agent, Referer and extra
        // headers (but not its "range") went with the playlist request
        List<String> request = Files.readAllLines(Paths.get("target/backend/requests.log")).stream()
                .map(line -> Arrays.asList(line.toLowerCase(Locale.ROOT).split("\t")))
                .filter(fields -> fields.get(0).equals("/media/live.m3u8") && fields.contains("x-token: " + token))
                .findFirst().get();
        // Both log fields were lower-cased before matching, so the header values are compared in
        // lower case.
        assertTrue(request.contains("user-agent: canlitest/1.0") && request.contains("referer: https://listings.example/"));
        // The whole row is searched, so the range value may appear in no header at all.
        assertFalse(request.toString().contains("bytes=9-"));
    }

    @Test
    public void streamRulesShowNotWorkingOrHandTheStreamToAnotherApp() throws Exception {
        // Channel 9 is inactive and channel 10 uses the openbrowser player type; both are stored
        // on top of the rows from store.
        Channel off = channel(9, "Off", MEDIA + "live.m3u8", 3);
        off.setCHANNEL_IS_ACTIVE(false);
        Channel web = channel(10, "Web", MEDIA + "clip.mp3", 3);
        web.setCHANNEL_PLAYER_TYPE("openbrowser");
        app.database.channelDao().insertChannels(Arrays.asList(off, web));

        ExoPlayerActivity a = start(9);
        // The toast is posted asynchronously, so the test waits for any toast before reading its
        // text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.notWorking), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.controllerLayout.getVisibility());
        // STATE_IDLE shows that no media was prepared for the inactive channel.
        assertEquals(Player.STATE_IDLE, a.player.getPlaybackState());

        ActivityController<ExoPlayerActivity> controller = launch(10);
        ExoPlayerActivity b = controller.get();
        // Waits until the activity has asked to finish after handing the stream to another app.
        await(() -> b.finishRequested);
        Intent view = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MEDIA + "clip.mp3", view.getDataString());
        // pause and stop move b past resume before isFinishing is checked.
        controller.pause().stop();
        assertTrue(b.isFinishing());

        // no installed app opens the address: the screen stays and says the stream cannot play
        shadowOf(app).checkActivities(true);
        // The count taken here makes the wait below need a new toast, not the one left over from
        // channel 9.
        int toasts = ShadowToast.shownToastCount();
        ExoPlayerActivity c = start(10);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.notWorking), ShadowToast.getTextOfLatestToast());
        assertFalse(c.finishRequested);
        assertEquals(View.VISIBLE, c.controllerLayout.getVisibility());
    }

    @Test
    public void controlsPlayPauseHideShowRotateAndGoBack() throws Exception {
        ExoPlayerActivity a = start(7);
        await(() -> playing(a));
        // Pause and Play flip only playWhenReady; the playback state is not checked here.
        a.findViewById(R.id.btnPause).performClick();
        assertFalse(a.player.getPlayWhenReady());
        a.findViewById(R.id.btnPlay).performClick();
        assertTrue(a.player.getPlayWhenReady());
        a.findViewById(R.id.btnHideControls).performClick();
        assertEquals(View.GONE, a.controllerLayout.getVisibility());
        // A tap on the player view brings the hidden controls back.
        a.playerView.performClick();
        assertEquals(View.VISIBLE, a.controllerLayout.getVisibility());
        a.findViewById(R.id.btnOrientation).performClick();
        // The orientation button requests sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sidePanelFiltersByCategoryTogglesFavouritesAndSwitchesChannel() throws Exception {
        ExoPlayerActivity a = start(7);
        // Waits for the adapter and for both stored channels to be laid out as rows.
        await(() -> a.playerChannelAdapter != null && a.channelsRecyclerView.getChildCount() == 2);
        // The spinner lists all channels, then favourites, then one entry per stored category.
        // Only Spor exists, because store saves only category 3.
        assertEquals(Arrays.asList(app.getString(R.string.allChannels), app.getString(R.string.favorites), "Spor"),
                a.channelSpinner.getItems());
        // The channel being played is marked selected in the list.
        assertTrue(a.channels.get(0).isSelected());
        a.channelsRecyclerView.getChildAt(0).findViewById(R.id.imgFavorite).performClick();
        // The favourite button on channel 7's row stores it in the favourites table.
        assertEquals(7, app.database.favoriteDao().findChannelId(7));

        // After these item clicks the list holds only channel 7 for position 0, the favourite just
        // stored, and only channel 8 for position 1, the category-3 channel.
        a.channelSpinner.getListView().performItemClick(null, 0, 0);
        await(() -> a.channels.size() == 1 && a.channels.get(0).getCHANNEL_ID() == 7);
        a.channelSpinner.getListView().performItemClick(null, 1, 1);
        await(() -> a.channels.size() == 1 && a.channels.get(0).getCHANNEL_ID() == 8
                && a.channelsRecyclerView.getChildCount() == 1);

        // Tapping the only row switches playback to channel 8. The wait covers the channel field,
        // the holder and the player all catching up.
        a.channelsRecyclerView.getChildAt(0).performClick();
        await(() -> a.channel.getCHANNEL_ID() == 8 && a.currentChannelHolder.channel.getCHANNEL_ID() == 8 && playing(a));
        assertEquals(MEDIA + "clip.mp3", a.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(a.channels.get(0).isSelected());
        assertEquals("Sports", a.channelTitleView.getText().toString());
    }

    @Test
    public void timelineShowsTheMatchingProgramAndAnEmptyTableClosesThePlayer() throws Exception {
        ExoPlayerActivity a = start(7);
        // Waits until the timeline has at least one row.
        await(() -> a.timelineRecyclerView.getChildCount() > 0);
        // For channel 7 the current program is the stored one titled News Hour, not Weather.
        assertEquals("News Hour", a.currentProgram.getTitle());
        View row = a.timelineRecyclerView.getChildAt(0);
        // The row title comes from the fetched timeline, not from the stored program title.
        assertEquals("News Overnight", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtDates)).getText().toString()
                .matches(app.getString(R.string.today) + " \\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        // the rows labelled today are today's (day 1 of the timeline)
        assertTrue(a.timelineViewModel.timeline.getValue().get(0).getBroadcastStart()
                .startsWith(LocalDate.now(ZoneId.of("Europe/Istanbul")).toString()));

        // With every table cleared and only channel 7 put back, no program rows exist, and the
        // activity is expected to finish.
        app.database.clearAllTables();
        app.database.channelDao().insertChannels(Arrays.asList(channel(7, "News", MEDIA + "live.m3u8", 2)));
        ExoPlayerActivity b = start(7);
        await(b::isFinishing);
    }

    @Test
    public void sleepTimerCountsDownThenStopsRadioAndExitsTheApp() throws Exception {
        ExoPlayerActivity a = start(7);
        a.findViewById(R.id.btnSleep).performClick();
        // Idling the main looper lets the fragment transaction show the picker dialog.
        shadowOf(Looper.getMainLooper()).idle();
        SnapTimePickerDialog picker = (SnapTimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("tagTimerPicker");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        List<NumberPicker> fields = pickers(dialog.getWindow().getDecorView(), new ArrayList<>());
        // 1 hour and 30 minutes, so the alarm should fire 90 minutes from now.
        fields.get(0).setValue(1);
        fields.get(1).setValue(30);
        // Captured just before confirming; the 5000 tolerance below absorbs the time between this
        // line and the scheduling.
        long expected = System.currentTimeMillis() + 90 * 60_000L;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertTrue(Math.abs(alarm.triggerAtTime - expected) < 5000);
        assertEquals("org.lorneren.canlitv.sleeptimer.SleepTimerReceiver",
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The alarm's PendingIntent must carry FLAG_IMMUTABLE.
        assertTrue((shadowOf(alarm.operation).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        // The same trigger time is saved in CountdownAlarm's preferences under PREF_KEY.
        assertEquals(alarm.triggerAtTime, CountdownAlarm.getInstance(app).preferences.getLong(CountdownAlarm.PREF_KEY, 0));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Notification id 2 is the countdown notification. It must be on the timer channel, that
        // channel must exist, and the notification must be ongoing.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("PRIMARY_TIMER_CHANNEL_ID", notification.getChannelId());
        assertTrue(manager.getNotificationChannel("PRIMARY_TIMER_CHANNEL_ID") != null);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Firing the alarm delivers its PendingIntent; idling runs the resulting work on the main
        // looper.
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // After the alarm, the notification is removed, the saved time is cleared, RadioService is
        // stopped, MainActivity is started with EXIT true, and no alarm is left.
        assertEquals(null, shadowOf(manager).getNotification(2));
        assertFalse(CountdownAlarm.getInstance(app).preferences.contains(CountdownAlarm.PREF_KEY));
        assertEquals(RadioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void externalPlayerOpensTheStreamAfterTheInterstitialGate() throws Exception {
        // Active interstitial config with count 1, committed before start so the activity reads it
        // when the button is tapped.
        app.getSharedPreferences("appConfig", 0).edit()
                .putString("getInterAds", "{\"isActive\":true,\"unitId\":\"unit\",\"count\":1}").commit();
        ExoPlayerActivity a = start(7);
        await(() -> a.channel != null);
        a.findViewById(R.id.btnExternal).performClick();
        // The loading dialog shows while the interstitial gate is pending and is gone once the
        // looper has run it.
        assertTrue(a.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.loadingDialog.isShowing());
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MEDIA + "live.m3u8", view.getDataString());

        // no installed app opens the address: the player stays and says so
        shadowOf(app).checkActivities(true);
        // A second tap, now with no handler able to resolve the intent, ends in the notWorking
        // toast, and the player stays open.
        a.findViewById(R.id.btnExternal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.notWorking), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}

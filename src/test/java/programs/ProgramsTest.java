/*
 * Robolectric tests for the programs list and the program detail screen. Each test gets a
 * MainActivity built in a field initializer, with ad configs saved first. openList picks the
 * programs item in its drawer and waits for rows from the backend. newsNow works out which of
 * three 8-hour blocks is on air in Istanbul time, so the assertions follow the clock. The last
 * test skips the backend: it binds ProgramAdapter over two programs timed around now, lays the
 * list out at a fixed size, and checks the progress and minutes-left text.
 */
package programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.transferwise.sequencelayout.SequenceLayout;
import com.transferwise.sequencelayout.SequenceStep;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.Waits;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.networking.models.TimeLineItem;
import org.lorneren.canlitv.ui.main_activity.MainActivity;
import org.lorneren.canlitv.ui.program_detail.ProgramDetailActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final MainActivity main = startMain();

    /** MainActivity as the splash starts it, once the config is saved. */
    private static MainActivity startMain() {
        AdsConfig ads = new AdsConfig();
        ads.unitId = "unit";
        AdsPrefs.setNativeAds(RuntimeEnvironment.getApplication(), ads);
        AdsPrefs.setInterAds(RuntimeEnvironment.getApplication(), ads);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The programs destination, picked in MainActivity's drawer, with the backend's list shown. */
    private ProgramListFragment openList() throws InterruptedException {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Calls the drawer handler directly, then idles the looper so the navigation commits
        // before the fragment is looked up.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_programs));
        shadowOf(Looper.getMainLooper()).idle();
        ProgramListFragment fragment = (ProgramListFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
        // Used only to poll until rows exist; the returned value is ignored.
        Waits.value(() -> fragment.recyclerView.getChildCount() > 0);
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What Haber Global (three 8-hour blocks a day, Istanbul time) airs now. */
    private static String newsNow() {
        // The hour (0 to 23) divided by 8 picks block 0, 1 or 2; for example, 13:00 gives 1, News
        // Day.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("Europe/Istanbul")).get(Calendar.HOUR_OF_DAY);
        return new String[]{"News Overnight", "News Day", "News Evening"}[hour / 8];
    }

    @Test
    public void liveNowListShowsEachChannelsCurrentProgramWithoutBeIn() throws Exception {
        ProgramListFragment fragment = openList();

        // Three programs come back but the adapter shows two, so one of them is left out of the
        // list.
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(3, fragment.programs.size());
        // The second row is the channel whose blocks newsNow models.
        View news = fragment.recyclerView.getChildAt(1);
        assertEquals("Haber Global", text(news, R.id.txtTitle));
        assertEquals(newsNow(), text(news, R.id.txtLiveNow));
        assertTrue(text(news, R.id.txtTime).matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        assertTrue(text(news, R.id.txtTimeLeft).matches("\\d+ min left"));
    }

    @Test
    public void tappingARowOpensTheProgramSheetAndCloseDismissesIt() throws Exception {
        ProgramListFragment fragment = openList();

        fragment.recyclerView.getChildAt(1).performClick();
        // The tap shows the sheet at once, so it is already the latest dialog without waiting.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(newsNow(), text(sheet.getWindow().getDecorView(), R.id.txtTitle));
        assertFalse(text(sheet.getWindow().getDecorView(), R.id.txtContent).isEmpty());

        sheet.findViewById(R.id.btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        ProgramListFragment fragment = openList();
        // Keeps the LiveData object itself, so the test can show the refresh replaced it rather
        // than only posting a new value.
        MutableLiveData<List<ChannelProgram>> before = fragment.viewModel.programs;

        fragment.refreshLayout.setRefreshing(true);
        fragment.onRefresh();
        // Done once new programs are set and the refresh spinner is off.
        Waits.value(() -> fragment.viewModel.programs.getValue() != null && !fragment.refreshLayout.isRefreshing());

        assertNotSame(before, fragment.viewModel.programs);
        assertEquals(2, fragment.adapter.getItemCount());
    }

    @Test
    public void sheetOpensTheChannelsWeekTimelineWithTheProgramOnAirMarked() throws Exception {
        ProgramListFragment fragment = openList();
        fragment.recyclerView.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTimeline).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The sheet's timeline button starts ProgramDetailActivity; that intent is then fed to a
        // new activity.
        assertEquals(ProgramDetailActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ProgramDetailActivity> controller =
                Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup();
        ProgramDetailActivity detail = controller.get();
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Seven tabs, one per day; the first one's label ends in Bugün.
        assertEquals(7, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getText().toString().endsWith("Bugün"));

        SequenceLayout today = Waits.value(() -> shownDay(detail));
        assertEquals(3, today.getChildCount());
        // the day comes reversed: the evening block first
        assertEquals(Arrays.asList("News Evening", "News Day", "News Overnight"), titles(today));
        // Only the row for the block on air now is activated.
        int live = titles(today).indexOf(newsNow());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == live, today.getChildAt(i).isActivated());
        }

        ((ViewPager2) detail.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Polls until the pager shows a SequenceLayout other than today's, meaning page 2 has
        // loaded.
        SequenceLayout later = Waits.value(() -> shownDay(detail) != today ? shownDay(detail) : null);
        assertEquals(3, later.getChildCount());
        // No block two days ahead is on air, so no row is activated.
        assertFalse(later.getChildAt(0).isActivated() || later.getChildAt(1).isActivated()
                || later.getChildAt(2).isActivated());

        // a rotation keeps the screen (and its tab) instead of rebuilding the pages
        Configuration landscape = new Configuration(detail.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange returns the same instance only when the activity handles the change
        // itself instead of being recreated.
        assertSame(detail, controller.configurationChange(landscape).get());
        assertFalse(detail.isFinishing());
        assertEquals(2, ((ViewPager2) detail.findViewById(R.id.viewPager)).getCurrentItem());

        // a re-creation (as after a process restore) rebuilds the day pages from their saved state
        ProgramDetailActivity restored = controller.recreate().get();
        // The restored activity rebuilds the current day page with its three blocks.
        assertEquals(3, Waits.value(() -> shownDay(restored)).getChildCount());
    }

    /** The SequenceLayout of the current page once its day has loaded. */
    private static SequenceLayout shownDay(ProgramDetailActivity detail) {
        // Looks up the page by the "f" plus position tag ViewPager2 uses. It returns null until
        // the page's view exists and its layout has children, so Waits can keep polling.
        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        androidx.fragment.app.Fragment page = detail.getSupportFragmentManager()
                .findFragmentByTag("f" + pager.getCurrentItem());
        if (page == null || page.getView() == null) {
            return null;
        }
        SequenceLayout layout = page.getView().findViewById(R.id.sequenceLayout);
        return layout.getChildCount() > 0 ? layout : null;
    }

    private static List<String> titles(ViewGroup layout) {
        String[] titles = new String[layout.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            // Child 1 of each step is read as its title view.
            titles[i] = ((TextView) ((SequenceStep) layout.getChildAt(i)).getChildAt(1)).getText().toString();
        }
        return Arrays.asList(titles);
    }

    @Test
    public void liveProgressAndMinutesLeftFollowTheClock() {
        long now = System.currentTimeMillis();
        // Started 30.5 minutes ago and ends in 29.5 minutes: a 60-minute slot.
        ChannelProgram running = program(now - 30 * 60000 - 30000, now + 29 * 60000 + 30000);
        // Ended 30.5 minutes ago after running for 60 minutes.
        ChannelProgram ended = program(now - 90 * 60000 - 30000, now - 30 * 60000 - 30000);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(new ProgramAdapter(new java.util.ArrayList<>(Arrays.asList(running, ended)), false));
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind both rows without a
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // 30.5 of 60 minutes gone: 50%, 29 minutes left (truncated)
        assertEquals(50, ((MaterialProgressBar) list.getChildAt(0).findViewById(R.id.progressBar)).getProgress());
        assertEquals("29 min left", text(list.getChildAt(0), R.id.txtTimeLeft));
        // an ended slot runs past the bar's end and counts negative minutes
        assertEquals("-30 min left", text(list.getChildAt(1), R.id.txtTimeLeft));
        assertEquals(100, ((MaterialProgressBar) list.getChildAt(1).findViewById(R.id.progressBar)).getProgress());
    }

    private static ChannelProgram program(long start, long end) {
        // The times are written as Istanbul local time with no offset; the adapter must read them
        // the same way for the expected numbers to hold.
        SimpleDateFormat istanbul = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        istanbul.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        TimeLineItem live = new TimeLineItem();
        live.setProgramName("Show");
        live.setBroadcastStart(istanbul.format(new Date(start)));
        live.setBroadcastEnd(istanbul.format(new Date(end)));
        ChannelProgram program = new ChannelProgram();
        program.setTitle("Channel");
        // Duration 60 matches the 60-minute slots built above.
        program.setBroadcastDuration(60);
        program.setCurrentLive(live);
        return program;
    }
}

/*
 * Robolectric tests for MainActivity's home tabs, toolbar search, drawer and exit paths. start
 * saves ad configs the way the splash would, builds the activity, and waits until the channels
 * page shows five items from the backend. home and channels reach the HomeFragment through the
 * navigation host, and its pages through the pager's child fragment manager. The pages are found
 * by the tags f0, f1 and f2, which ViewPager2's FragmentStateAdapter gives to the fragments at
 * positions 0, 1 and 2 by default.
 */
package org.lorneren.canlitv.ui.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import ads.config.AdsConfig;
import ads.config.AdsPrefs;
import app.channels.ChannelsListFragment;
import app.favorites.FavouriteChannelsFragment;

import homedata.CategoriesFragment;


import org.lorneren.canlitv.Waits;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.radio.RadioMainActivity;
import org.lorneren.canlitv.ui.contactus.ContactUsActivity;
import org.lorneren.canlitv.ui.home.HomeFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {


    /**
     * Returns the navigation host's primary fragment cast to HomeFragment, which holds only while
     * the home destination is shown.
     */
    static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** MainActivity as the splash starts it, once the config is saved; waits for the channels page. */
    static MainActivity start() throws InterruptedException {
        // Only unitId is set; every other field keeps AdsConfig's defaults.
        AdsConfig ads = new AdsConfig();
        ads.unitId = "unit";
        AdsPrefs.setNativeAds(RuntimeEnvironment.getApplication(), ads);
        AdsPrefs.setInterAds(RuntimeEnvironment.getApplication(), ads);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The channels page may not exist yet, so its null check comes before the item count.
        Waits.until(() -> channels(activity) != null && channels(activity).adapter.getItemCount() == 5);
        return activity;
    }

    static ChannelsListFragment channels(MainActivity activity) {
        // f0 is the first pager page; it is null until the pager creates it.
        return (ChannelsListFragment) home(activity).getChildFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void homeTabsShowChannelsFromTheBackendAndStoreThem() throws Exception {
        MainActivity activity = start();
        HomeFragment home = home(activity);
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals(3, home.binding.tabLayout.getTabCount());
        assertEquals("Kanallar", home.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Kategoriler", home.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Favoriler", home.binding.tabLayout.getTabAt(2).getText().toString());
        assertEquals("Show TV", channels(activity).adapter.channels.get(1).getCHANNEL_NAME());
        // The backend's five channels and three categories were also written to the database.
        assertEquals(5, App.instance.database.channelDao().getAll().blockingGet().size());
        assertEquals(3, App.instance.database.categoryDao().getAll().blockingGet().size());
        CategoriesFragment categories = (CategoriesFragment) home.getChildFragmentManager().findFragmentByTag("f1");
        // The layout must have six children, with child 3 a group of two views. Child 2 is a
        // category title and child 3 holds that category's channel names.
        Waits.until(() -> categories.categoriesLayout.getChildCount() == 6
                && ((ViewGroup) categories.categoriesLayout.getChildAt(3)).getChildCount() == 2);
        assertEquals("Haber", ((TextView) categories.categoriesLayout.getChildAt(2)).getText().toString());
        assertEquals("NTV", ((TextView) ((ViewGroup) categories.categoriesLayout.getChildAt(3)).getChildAt(0)).getText().toString());
    }

    @Test
    public void toolbarSearchReachesTheChannelList() throws Exception {
        MainActivity activity = start();
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        assertTrue(search.isVisible());
        search.expandActionView();
        // Expanding the search item sets searching in the view model shared with the pages.
        assertTrue(activity.viewModel.searching.getValue());
        ((SearchView) search.getActionView()).setQuery("SHOW", false);
        // The query is stored in lower case.
        assertEquals("show", activity.viewModel.query.getValue());
        // The channels and favourites pages hold the same view model instance, so one query
        // filters both.
        assertSame(activity.viewModel, channels(activity).viewModel);
        assertSame(activity.viewModel, ((FavouriteChannelsFragment) home(activity).getChildFragmentManager()
                .findFragmentByTag("f2")).viewModel);
        // Only one of the five channels matches "show".
        Waits.until(() -> channels(activity).adapter.getItemCount() == 1);
        assertEquals("Show TV", channels(activity).adapter.channels.get(0).getCHANNEL_NAME());
        search.collapseActionView();
        assertFalse(activity.viewModel.searching.getValue());
    }

    @Test
    public void searchIsEnabledOnThePagesTheFirstTabSettingMakesSearchable() throws Exception {
        MainActivity activity = start();
        HomeFragment home = home(activity);
        // With the default first-tab setting, pages 0 and 2 are searchable and page 1 is not.
        assertTrue(activity.viewModel.searchEnabled.getValue());
        home.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.viewModel.searchEnabled.getValue());
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).isVisible());
        home.viewPager.setCurrentItem(2, false);
        assertTrue(activity.viewModel.searchEnabled.getValue());
        // With categories as the first tab, page 0 is not searchable and page 1 is. The new
        // setting takes effect on the next page change, not when it is written.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("firstTabSettings", "categories").commit();
        home.viewPager.setCurrentItem(0, false);
        assertFalse(activity.viewModel.searchEnabled.getValue());
        home.viewPager.setCurrentItem(1, false);
        assertTrue(activity.viewModel.searchEnabled.getValue());
        // With Favourites as the first tab, page 2 is not searchable and page 0 is.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("firstTabSettings", "Favourites").commit();
        home.viewPager.setCurrentItem(2, false);
        assertFalse(activity.viewModel.searchEnabled.getValue());
        home.viewPager.setCurrentItem(0, false);
        assertTrue(activity.viewModel.searchEnabled.getValue());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_programs, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // On the programs destination the search item is hidden.
        assertEquals(R.id.nav_programs, activity.navController.getCurrentDestination().getId());
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void drawerOpensContactAndRadioAndBackOrExitCloseTheApp() throws Exception {
        MainActivity activity = start();
        activity.drawerLayout.openDrawer(GravityCompat.START);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_contact, 0);
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_radio, 0);
        assertEquals(RadioMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back with the drawer open only closes the drawer; with the drawer closed, back finishes
        // the activity.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.drawerLayout.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // the sleep timer's EXIT reaches a new MainActivity or, through onNewIntent, the one already open
        Intent exit = new Intent().putExtra("EXIT", true);
        // An EXIT extra finishes a newly created activity, and through newIntent it also finishes
        // one already resumed.
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().newIntent(exit).get().isFinishing());
    }
}

/*
 * Takes each home data result from HomeViewModel. With data it first rewrites the category and
 * channel tables, so the pages read the fresh rows. It then reads the first tab preference, builds
 * a page order and gives the pager a new adapter whose tabs take their titles from that order. The
 * pager and the tabs are attached on every call, with or without data.
 */
package homedata;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.channels.ChannelsListFragment;
import app.favorites.FavouriteChannelsFragment;

import com.google.android.material.tabs.TabLayoutMediator;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.CategoriesAndChannels;
import org.lorneren.canlitv.room.AppDatabase;
import org.lorneren.canlitv.ui.home.HomeFragment;

/**
 * Shows loaded home data: stores the categories and channels (replacing the old rows), then
 * fills the pager with the channels, categories and favourites pages in the order the
 * "firstTabSettings" preference gives. A failed load (null) shows the pages of the stored data.
 */
public class HomeDataObserver implements Observer<CategoriesAndChannels> {
    /**
     * Page ids, which are also indexes into TITLES.
     */
    public static final int CHANNELS = 0;
    public static final int CATEGORIES = 1;
    public static final int FAVOURITES = 2;
    /**
     * Entries follow the order CHANNELS, CATEGORIES, FAVOURITES, so TITLES[id] is that page's tab
     * title.
     */
    public static final int[] TITLES = {R.string.tab_channels, R.string.tab_categories, R.string.tab_favourites};
    public final HomeFragment fragment;

    public HomeDataObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CategoriesAndChannels data) {
        // Hidden for both outcomes, a loaded result or a failed null one.
        fragment.progressBar.setVisibility(View.GONE);
        if (data != null) {
            AppDatabase database = App.instance.database;
            // Each table is cleared before it is filled, so channels or categories left out of the
            // new data do not remain.
            database.categoryDao().deleteAll();
            database.categoryDao().insertCategories(data.categories);
            database.channelDao().deleteAll();
            database.channelDao().insertChannels(data.channels);
        }
        String firstTab = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .getString("firstTabSettings", "Channels");
        final int[] pages;
        // The comparison ignores case, so "categories" chooses the categories order [1, 0, 2]; any
        // other value than the two checked, including a missing one that defaults to Channels, is
        // matched as shown, and everything else falls through to favourites first.
        if (firstTab.equalsIgnoreCase("Channels")) {
            pages = new int[]{CHANNELS, CATEGORIES, FAVOURITES};
        } else if (firstTab.equalsIgnoreCase("Categories")) {
            pages = new int[]{CATEGORIES, CHANNELS, FAVOURITES};
        } else {
            pages = new int[]{FAVOURITES, CHANNELS, CATEGORIES};
        }
        // pages is final, so the adapter and the tab callback below read the same order.
        fragment.viewPager.setAdapter(new FragmentStateAdapter(fragment) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions map through pages: with [1, 0, 2], position 0 is a CategoriesFragment.
                if (pages[position] == CHANNELS) {
                    return new ChannelsListFragment();
                } else if (pages[position] == CATEGORIES) {
                    return new CategoriesFragment();
                }
                // Reached for FAVOURITES, the only id left after the two checks.
                return new FavouriteChannelsFragment();
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        // attach links the tabs to the pager; tab 0 of the order [1, 0, 2] is titled TITLES[1],
        // the categories tab.
        new TabLayoutMediator(fragment.binding.tabLayout, fragment.viewPager,
                (tab, position) -> tab.setText(TITLES[pages[position]])).attach();
    }
}

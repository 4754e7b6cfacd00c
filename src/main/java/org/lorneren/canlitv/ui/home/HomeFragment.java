/*
 * Hosts a tabbed ViewPager2 of home pages whose data HomeViewModel loads with a fixed app id and
 * version, the OneSignal user id and the stored user id, and hands to a HomeDataObserver. Reload
 * requests from the activity-scoped SearchViewModel clear the pager, start a new load and attach a
 * fresh observer. Page changes set SearchViewModel.searchEnabled according to the tab order chosen
 * by the firstTabSettings preference. The binding is built in onCreateView and cleared in
 * onDestroyView, so onViewCreated and its callbacks expect it to be set.
 */
package org.lorneren.canlitv.ui.home;

import ads.config.AdsPrefs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

import databinding.FragmentHomeBinding;

import homedata.HomeDataObserver;
import homedata.HomeViewModel;

import org.lorneren.canlitv.R;

import app.search.SearchViewModel;

public class HomeFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    public HomeViewModel viewModel;
    public SearchViewModel sharedViewModel;
    public FragmentHomeBinding binding;
    public ViewPager2 viewPager;
    public ProgressBar progressBar;
    /**
     * Mirrors the last value sent to sharedViewModel.searchEnabled, so a value is posted only when
     * it changes.
     */
    public boolean searchEnabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Scoped to this fragment, so it survives configuration changes but not removal of the
        // fragment.
        viewModel = new ViewModelProvider(HomeFragment.this).get(HomeViewModel.class);
        // Taken from the owner returned by requireActivity(), not this fragment, so it outlives
        // and is shared beyond this fragment.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // id tracks the view currently being looked up, so the exception names the first required
        // view that is missing.
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {

                id = R.id.viewPager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
                if (viewPager != null) {
                    // The cast requires the inflated root of fragment_home to be a
                    // ConstraintLayout.
                    binding = new FragmentHomeBinding((ConstraintLayout) view, progressBar, tabLayout,
                            viewPager);
                    return view;
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        // Message ends with the full resource name, e.g. "org.lorneren.canlitv:id/tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no views after its view is destroyed; onViewCreated reads
        // the new binding each time.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = binding.viewPager;
        progressBar = binding.progressBar;
        //Pre-load pages
        viewPager.setOffscreenPageLimit(3);
        //Fetch Data
        viewModel.loadHomeData("YOUR_APP_ID", "1.2",
                OneSignal.getDeviceState().getUserId(), AdsPrefs.getUserId(requireContext()));
        // The adapter is detached and the progress bar shown before reloading, so old pages are
        // not shown while new data loads; the earlier load's observer goes with them.
        sharedViewModel.reloadRequest.observe(getViewLifecycleOwner(), reload -> {
            progressBar.setVisibility(View.VISIBLE);
            viewPager.setAdapter(null);
            // Removing the earlier observer before adding a new one means exactly one
            // HomeDataObserver receives each load.
            viewModel.homeData.removeObservers(getViewLifecycleOwner());
            viewModel.loadHomeData("YOUR_APP_ID",
                    "1.2",
                    OneSignal.getDeviceState().getUserId(), AdsPrefs.getUserId(requireContext()));
            viewModel.homeData.observe(getViewLifecycleOwner(), new HomeDataObserver(HomeFragment.this));
        });
        //Start Listen for pages change
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The preference is read on every page change, so a changed setting takes effect
                // at the next swipe.
                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(requireContext());
                String firstTab = sharedPreferences.getString("firstTabSettings",
                        "Channels");
                // Search is on for pages 0 and 2 with "Channels", pages 1 and 2 with "Categories",
                // and pages 0 and 1 for any other value. For example, with "Categories", going
                // from 0 to 1 posts true, 1 to 2 posts nothing, and 2 to 0 posts false.
                if (firstTab.equalsIgnoreCase("Channels")) {
                    if (position == 0 || position == 2) {
                        // The field starts false, so landing first on a page without search posts
                        // nothing.
                        if (!searchEnabled) {
                            searchEnabled = true;
                            sharedViewModel.searchEnabled.setValue(true);
                        }
                    } else {
                        if (searchEnabled) {
                            searchEnabled = false;
                            sharedViewModel.searchEnabled.setValue(false);
                        }
                    }
                } else if (firstTab.equalsIgnoreCase("Categories")) {
                    if (position == 1 || position == 2) {
                        if (!searchEnabled) {
                            searchEnabled = true;
                            sharedViewModel.searchEnabled.setValue(true);
                        }
                    } else {
                        if (searchEnabled) {
                            searchEnabled = false;
                            sharedViewModel.searchEnabled.setValue(false);
                        }
                    }
                } else {
                    // This branch covers every other stored value, since both comparisons above
                    // ignore case.
                    if (position == 0 || position == 1) {
                        if (!searchEnabled) {
                            searchEnabled = true;
                            sharedViewModel.searchEnabled.setValue(true);
                        }
                    } else {
                        if (searchEnabled) {
                            searchEnabled = false;
                            sharedViewModel.searchEnabled.setValue(false);
                        }
                    }
                }
            }
        });
        // Delivers the first load started above; each reload request observes its own load instead.
        viewModel.homeData.observe(getViewLifecycleOwner(), new HomeDataObserver(this));
    }
}

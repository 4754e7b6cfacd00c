/*
 * Holds the home screen's views, so the home code can reach the progress bar, the tabs and the
 * pager without calling findViewById.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_home: the progress bar, the tabs and the pager.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;
    /**
     * HomeDataObserver links this pager to tabLayout once the page order is known.
     */
    public final ViewPager2 viewPager;

    public FragmentHomeBinding(ConstraintLayout rootView, ProgressBar progressBar, TabLayout tabLayout,
                               ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

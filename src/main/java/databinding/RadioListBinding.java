/*
 * Holds the radio list screen's views: the banner slot, the retry button, two filter widgets, the
 * filter row, the shimmering list, the category spinner and the no content block.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.altavik.android.widget.filter.FilterView;

import org.lorneren.canlitv.radio.ui.widgets.SearchableSpinner;
import org.lorneren.canlitv.radio.ui.widgets.ShimmerRecyclerView;

/**
 * Views of radio_list_fragment.
 */
public final class RadioListBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout bannerContainer;
    public final Button btnRetry;
    /**
     * This FilterView comes from the com.altavik widget library.
     */
    public final FilterView filterCategory;
    /**
     * Fully qualified because a second FilterView, the one in the app's radio widgets, is imported
     * under the same simple name.
     */
    public final org.lorneren.canlitv.radio.ui.widgets.FilterView filterview;
    public final LinearLayout lnFilters;
    public final ShimmerRecyclerView recyclerView;
    public final SearchableSpinner spCategory;
    /**
     * Despite its txt prefix this is a LinearLayout, so it is shown or hidden as a group.
     */
    public final LinearLayout txtNoContent;

    /**
     * Every view is stored as passed; the order of the parameters must match the order of the
     * fields wherever this is constructed.
     */
    public RadioListBinding(LinearLayout root, FrameLayout bannerContainer, Button btnRetry, FilterView filterCategory,
            org.lorneren.canlitv.radio.ui.widgets.FilterView filterview, LinearLayout lnFilters,
            ShimmerRecyclerView recyclerView, SearchableSpinner spCategory, LinearLayout txtNoContent) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.btnRetry = btnRetry;
        this.filterCategory = filterCategory;
        this.filterview = filterview;
        this.lnFilters = lnFilters;
        this.recyclerView = recyclerView;
        this.spCategory = spCategory;
        this.txtNoContent = txtNoContent;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Holds the app bar layout's views: the coordinator root, the binding of the nested player content
 * and the toolbar.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of app_bar_radio_main.
 */
public final class AppBarRadioMainBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Views of the included content are reached through this nested binding.
     */
    public final ContentRadioMainBinding content;
    public final Toolbar toolbar;

    public AppBarRadioMainBinding(CoordinatorLayout root, ContentRadioMainBinding content, Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // The coordinator is the outermost view that callers attach.
        return root;
    }
}

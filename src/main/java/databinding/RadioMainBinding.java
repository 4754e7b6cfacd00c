/*
 * Holds the radio screen's views: the drawer root, the nested app bar binding and the navigation
 * view.
 */
package databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_radio_main.
 */
public final class RadioMainBinding implements ViewBinding {
    /**
     * root and drawerLayout are both DrawerLayout fields; each is stored from its own parameter.
     */
    public final DrawerLayout root;
    /**
     * The app bar views, including its own nested player content, are reached through this
     * binding.
     */
    public final AppBarRadioMainBinding appBar;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public RadioMainBinding(DrawerLayout root, AppBarRadioMainBinding appBar, DrawerLayout drawerLayout, NavigationView navView) {
        this.root = root;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Hosts the navigation graph and ties the drawer, the toolbar and search to it. onCreate exits
 * early on the EXIT extra; otherwise it links the toolbar and drawer to the NavController and
 * handles drawer clicks itself. The options menu is rebuilt whenever searchEnabled or the
 * destination changes, and onPrepareOptionsMenu decides whether the search item shows. Expanding
 * search sets the model's searching flag, and each typed query is written to its query.
 */
package org.lorneren.canlitv.ui.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.search.SearchViewModel;

import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.RadioMainActivity;
import org.lorneren.canlitv.ui.contactus.ContactUsActivity;

/**
 * The main screen: a navigation drawer over the home, programs and zodiac pages, and a toolbar
 * search that feeds the shared SearchViewModel while the current page allows search. Started
 * with the "EXIT" extra (by the sleep timer), it finishes.
 */
public class MainActivity extends AppCompatActivity implements
        SearchView.OnQueryTextListener,
        NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    public SearchViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a finishing activity inflates nothing; the return
        // skips the rest of setup.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // Each change reruns onPrepareOptionsMenu, which shows or hides search.
        viewModel.searchEnabled.observe(this, enabled -> invalidateOptionsMenu());

        // These three pages are top-level: the toolbar shows the drawer button on them and Up on
        // every other page.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_programs, R.id.nav_zodiac)
                .setOpenableLayout(drawerLayout)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // Replaces the listener NavigationUI installs, so the drawer can also open activities.
        navigationView.setNavigationItemSelectedListener(this);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> invalidateOptionsMenu());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra can also reach an instance that is already running, where onCreate does not
        // run again.
        if (intent.getBooleanExtra("EXIT", false)) {
            finish();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Radio and contact are started as activities; every other item goes through the
        // NavController. The drawer closes in each case, and returning true marks the item as
        // handled.
        if (item.getItemId() == R.id.nav_radio) {
            startActivity(new Intent(getApplicationContext(), RadioMainActivity.class));
        } else if (item.getItemId() == R.id.nav_contact) {
            startActivity(new Intent(getApplicationContext(), ContactUsActivity.class));
        } else {
            NavigationUI.onNavDestinationSelected(item, navController);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Lets the NavController pop its back stack or open the drawer on top-level pages, and
        // falls back to the default when it does neither.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only then leaves the page.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Expanding search sets searching to true and collapsing sets it to false. Returning true
        // lets the expand or collapse go ahead.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                viewModel.searching.setValue(true);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                viewModel.searching.setValue(false);
                return true;
            }
        });
        searchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * Boolean.TRUE.equals treats a searchEnabled value that was never set as false.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Search shows only on the home page, while its current tab allows it.
        menu.findItem(R.id.action_search).setVisible(Boolean.TRUE.equals(viewModel.searchEnabled.getValue())
                && navController.getCurrentDestination().getId() == R.id.nav_home);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; the query already
        // reached the model as it was typed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Turkish lowercasing, as the radio search does, so "I" becomes dotless "ı".
        viewModel.query.setValue(query.toLowerCase(new Locale("tr", "TR")));
        return false;
    }
}

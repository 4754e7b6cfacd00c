/*
 * Runs the radio screen. It binds the drawer, app bar and player bar, connects the navigation
 * drawer and the search field to a RadioViewModel, and drives a RadioPlayerController. Station
 * changes arrive through view-model LiveData observers. These fill the player bar through
 * updateStationInfo, and a selection also starts playback. Playback state arrives as String events
 * over EventBus, which is registered between onStart and onStop, and these events switch the
 * loading indicator and the play/pause icon. The static RadioPlayerController.service field is
 * read in several places and may still be null, so every read checks for null; onResume restores
 * the bar from the station that service holds.
 */
package org.lorneren.canlitv.radio;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;
import com.bitvale.lightprogress.LightProgress;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.navigation.NavigationView;
import com.thefinestartist.finestwebview.FinestWebView;

import app.countdown.CountdownAlarm;
import app.countdown.CountdownNotifier;

import databinding.AppBarRadioMainBinding;
import databinding.ContentRadioMainBinding;
import databinding.RadioMainBinding;

import java.util.List;
import java.util.Locale;

import hotchemi.android.rate.AppRate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.player.RadioPlayerController;
import org.lorneren.canlitv.radio.player.RadioService;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.ui.contactus.ContactUsActivity;

import radioui.RateButtonListener;
import radioui.PlayPauseClickListener;
import radioui.RadioViewModel;

import app.exoplayer.listeners.SleepTimeSelectedListener;

import ads.config.AdsPrefs;

/**
 * Serves as its own search-query listener, attached in onCreateOptionsMenu, and its own drawer
 * item listener, attached in onCreate.
 */
public class RadioMainActivity extends AppCompatActivity implements
        SearchView.OnQueryTextListener,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Passed to the privacy web view's dividerHeight, together with showDivider(false).
     */
    public static final int DIVIDER_HEIGHT = 0;

    public DrawerLayout drawerLayout;

    /**
     * Obtained through getInstance at the start of every onCreate, before any view is inflated.
     */
    public CountdownAlarm countdownAlarm;

    public CountdownNotifier countdownNotifier;
    public ImageButton playPauseButton;

    /**
     * These view fields are copied from the content binding in onCreate, so they are non-null from
     * then on.
     */
    public TextView titleText, contentText;
    public ImageView logoImage;
    public LightProgress loadingProgress;
    public RelativeLayout playerContent;

    public AppBarConfiguration appBarConfiguration;
    public RadioMainBinding binding;

    /**
     * Created in onCreate; onDestroy uses its context and connection to unbind the service.
     */
    public RadioPlayerController player;


    public RadioViewModel viewModel;
    /**
     * Null until defaultStation, selectedStation or the service restore in onResume sets it;
     * updateStationInfo and the META event fallback dereference it.
     */
    public RadioStation currentStation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countdownAlarm = CountdownAlarm.getInstance(this);
        countdownNotifier = CountdownNotifier.getInstance(this);

        // Inflate and bind the layout, failing on the first missing view
        View root = getLayoutInflater().inflate(R.layout.activity_radio_main, null, false);
        // missingParent and missingId always name the view being looked up, so a break out of the
        // labelled block leaves them on the lookup that failed; for example, a layout without
        // txtRadioTitle leaves contentView and R.id.txtRadioTitle, and the thrown message ends
        // with that id's resource name.
        View missingParent = root;
        int missingId = R.id.app_bar_radio_main;
        RadioMainBinding inflated = null;
        bind:
        {
            View appBarView = ViewBindings.findChildViewById(root, missingId);
            if (appBarView == null) break bind;

            missingParent = appBarView;
            missingId = R.id.content_radio_main;
            View contentView = ViewBindings.findChildViewById(appBarView, missingId);
            if (contentView == null) break bind;

            missingParent = contentView;
            missingId = R.id.btnPlayPause;
            ImageButton btnPlayPause = ViewBindings.findChildViewById(contentView, missingId);
            if (btnPlayPause == null) break bind;

            missingId = R.id.imgRadioLogo;
            ImageView imgRadioLogo = ViewBindings.findChildViewById(contentView, missingId);
            if (imgRadioLogo == null) break bind;

            missingId = R.id.lightLoading;
            LightProgress lightLoading = ViewBindings.findChildViewById(contentView, missingId);
            if (lightLoading == null) break bind;

            missingId = R.id.playerContent;
            RelativeLayout playerContentLayout = ViewBindings.findChildViewById(contentView, missingId);
            if (playerContentLayout == null) break bind;

            missingId = R.id.txtRadioContent;
            TextView txtRadioContent = ViewBindings.findChildViewById(contentView, missingId);
            if (txtRadioContent == null) break bind;

            missingId = R.id.txtRadioTitle;
            TextView txtRadioTitle = ViewBindings.findChildViewById(contentView, missingId);
            if (txtRadioTitle == null) break bind;

            // The casts assume the content root is a ConstraintLayout and the app bar root is a
            // CoordinatorLayout; any other layout type throws ClassCastException here.
            ContentRadioMainBinding content = new ContentRadioMainBinding((ConstraintLayout) contentView,
                    btnPlayPause, imgRadioLogo, lightLoading, playerContentLayout, txtRadioContent, txtRadioTitle);

            // The toolbar is a child of the app bar, not of the content view, so the parent used
            // for the error message is switched back.
            missingParent = appBarView;
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(appBarView, missingId);
            if (toolbar == null) break bind;

            AppBarRadioMainBinding appBar = new AppBarRadioMainBinding((CoordinatorLayout) appBarView, content, toolbar);

            missingParent = root;
            missingId = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(root, missingId);
            if (navView == null) break bind;

            // The root is passed twice because the root view itself serves as the drawer layout
            // field of the binding.
            inflated = new RadioMainBinding((DrawerLayout) root, appBar, (DrawerLayout) root, navView);
        }
        // inflated stays null only when a break left the block early.
        if (inflated == null) {
            String missingName = missingParent.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        binding = inflated;

        // Content is set only after every required view was found, so a failing layout throws
        // before anything is shown.
        setContentView(root);

        ContentRadioMainBinding contentBinding = binding.appBar.content;

        playPauseButton = contentBinding.playPauseButton;
        titleText = contentBinding.titleText;
        contentText = contentBinding.contentText;
        logoImage = contentBinding.logoImage;
        loadingProgress = contentBinding.loadingProgress;
        playerContent = contentBinding.playerContent;

        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));

        // Scoped to this activity, so the same RadioViewModel instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(RadioViewModel.class);

        // The selectedStation observer calls player.playStation, so the controller has to exist
        // before any observer can be delivered a value.
        player = new RadioPlayerController(this);

        viewModel.adShowing.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String adShowing) {
                // An interstitial is about to show: playback on the shared service pauses, once
                // the service is bound.
                if (RadioPlayerController.service != null) RadioPlayerController.service.pause();
            }
        });

        // currentStation is assigned before updateStationInfo, which reads it, and the bar is
        // revealed first so the new info appears inside the sliding panel.
        viewModel.selectedStation.observe(this, new Observer<RadioStation>() {
            @Override
            public void onChanged(RadioStation station) {
                showPlayerContent();
                currentStation = station;
                updateStationInfo();
                player.playStation(currentStation);
            }
        });

        // A default station only fills an empty bar: it never overrides a selection or a station
        // restored from the service, and it starts no playback.
        viewModel.defaultStation.observe(this, new Observer<RadioStation>() {
            @Override
            public void onChanged(RadioStation station) {
                if (currentStation == null) {
                    currentStation = station;
                    updateStationInfo();
                }
            }
        });

        // The toolbar has to be the support action bar before setupActionBarWithNavController,
        // which drives that action bar.
        setSupportActionBar(binding.appBar.toolbar);

        drawerLayout = binding.drawerLayout;
        NavigationView navigationView = binding.navView;

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home)
                .setOpenableLayout(drawerLayout)
                .build();

        NavController navController =
                Navigation.findNavController(this, R.id.nav_host_fragment_content_radio_main);

        // This will enable the destinations to integrate with app bar
        NavigationUI.setupActionBarWithNavController(
                this,
                navController,
                appBarConfiguration
        );
        // setupWithNavController installs its own item listener; the next line replaces it, so
        // drawer clicks reach onNavigationItemSelected rather than navigating directly.
        NavigationUI.setupWithNavController(navigationView, navController);
        navigationView.setNavigationItemSelectedListener(this);

        // With AdsPrefs disabled, the drawer's settings entry is hidden.
        if (!AdsPrefs.isEnabled(getApplicationContext()))
            navigationView.getMenu().findItem(R.id.nav_Settings).setVisible(false);

        // The rate prompt becomes eligible from install day zero after three launches, with a
        // remind interval of 4; monitor records this launch before the conditions are checked on
        // the last line.
        AppRate ratePrompt = AppRate.with(this);
        ratePrompt.setInstallDays(0);
        ratePrompt.setLaunchTimes(3);
        ratePrompt.setRemindInterval(4);
        ratePrompt.setShowLaterButton(true);
        ratePrompt.setShowNeverButton(false);
        ratePrompt.setDebug(false);
        ratePrompt.setOnClickButtonListener(RateButtonListener.INSTANCE);
        ratePrompt.monitor();

        AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * Every item, known or not, closes the drawer and is reported as handled by returning true.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_privacy: {
                // Opens the privacy page in an in-app web view styled with the app colours, with
                // JavaScript and DOM storage enabled and zoom by gesture but without on-screen
                // zoom controls.
                FinestWebView.Builder webviewBuilder = new FinestWebView.Builder(this);

                webviewBuilder.theme(R.style.FinestWebViewTheme);
                webviewBuilder.statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                webviewBuilder.toolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                webviewBuilder.titleColor(ContextCompat.getColor(this, R.color.finestWhite));
                webviewBuilder.urlColor(ContextCompat.getColor(this, R.color.colorPrimary));
                webviewBuilder.iconDefaultColor(ContextCompat.getColor(this, R.color.finestWhite));
                webviewBuilder.progressBarColor(ContextCompat.getColor(this, R.color.finestWhite));
                webviewBuilder.stringResCopiedToClipboard(R.string.copied_to_clipboard);
                webviewBuilder.showSwipeRefreshLayout(Boolean.TRUE);
                webviewBuilder.swipeRefreshColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                webviewBuilder.menuSelector(R.drawable.selector_light_theme);
                webviewBuilder.menuTextGravity(Gravity.CENTER);

                webviewBuilder.menuTextPaddingLeft(getResources().getDimension(R.dimen.defaultMenuTextPaddingLeft));
                webviewBuilder.dividerHeight(DIVIDER_HEIGHT);
                webviewBuilder.showDivider(Boolean.FALSE);
                webviewBuilder.webViewLoadWithOverviewMode(Boolean.TRUE);
                webviewBuilder.webViewSupportZoom(Boolean.TRUE);
                webviewBuilder.webViewBuiltInZoomControls(Boolean.TRUE);
                webviewBuilder.webViewDomStorageEnabled(Boolean.TRUE);
                webviewBuilder.webViewDisplayZoomControls(Boolean.FALSE);
                webviewBuilder.webViewJavaScriptEnabled(Boolean.TRUE);
                webviewBuilder.showMenuShareVia(Boolean.FALSE);
                webviewBuilder.showMenuOpenWith(Boolean.FALSE);
                webviewBuilder.showIconMenu(Boolean.FALSE);
                // The page slides in from the left and slides out to the right on close, while the
                // activity underneath holds still.
                webviewBuilder.setCustomAnimations(R.anim.slide_left_in, R.anim.hold, R.anim.hold, R.anim.slide_right_out);

                webviewBuilder.rtl(Boolean.FALSE);
                // updateTitleFromHtml(false) keeps this fixed title instead of the page's own
                // title.
                webviewBuilder.titleDefault(getString(R.string.pricayPolicy));
                webviewBuilder.updateTitleFromHtml(Boolean.FALSE);
                webviewBuilder.show("https://portal.example/dmca/privacy.php");
                break;
            }

            case R.id.nav_contact:
                startActivity(new Intent(getApplicationContext(), ContactUsActivity.class));
                break;

            case R.id.nav_sleep: {
                // The picker is set up by writing the library's argument keys into a Bundle
                // directly. setCancelable(false) means it can only be closed through its buttons.
                SnapTimePickerDialog timePicker = new SnapTimePickerDialog();
                timePicker.setCancelable(false);
                Bundle arguments = new Bundle();
                arguments.putParcelable("com.akexorcist.snaptimepicker.selectable_time_range", null);
                arguments.putParcelable("com.akexorcist.snaptimepicker.preselected_time", null);
                arguments.putBoolean("com.akexorcist.snaptimepicker.is_use_view_model", false);
                arguments.putInt("com.akexorcist.snaptimepicker.title", R.string.sleepTimeTitle);
                arguments.putInt("com.akexorcist.snaptimepicker.prefix", R.string.hour);
                arguments.putInt("com.akexorcist.snaptimepicker.suffix", R.string.minute);
                arguments.putInt("com.akexorcist.snaptimepicker.title_color", R.color.primaryTextColor);
                arguments.putInt("com.akexorcist.snaptimepicker.theme_color", -1);
                arguments.putInt("com.akexorcist.snaptimepicker.negative_button_text", -1);
                arguments.putInt("com.akexorcist.snaptimepicker.positive_button_text", -1);
                arguments.putInt("com.akexorcist.snaptimepicker.negative_button_color", R.color.primaryTextColor);
                arguments.putInt("com.akexorcist.snaptimepicker.positive_button_color", R.color.primaryTextColor);
                arguments.putBoolean("com.akexorcist.snaptimepicker.button_text_all_caps", true);
                arguments.putInt("com.akexorcist.snaptimepicker.time_interval", 1);
                timePicker.setArguments(arguments);
                // SleepTimeSelectedListener gets this activity and receives the chosen time.
                timePicker.setListener(new SleepTimeSelectedListener(this));
                timePicker.show(getSupportFragmentManager(), "tagTimerPicker");
                break;
            }

            // Leaves the radio screen the same way the system back action does.
            case R.id.nav_tv:
                onBackPressed();
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_radio_main);

        // The nav controller handles up navigation first; only when it cannot go up does the
        // superclass handle it.
        return NavigationUI.navigateUp(navController,
                appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onDestroy() {
        // unbindService throws when the connection is not currently bound; that exception is
        // swallowed so destruction always reaches super.onDestroy.
        try {
            player.context.unbindService(player.connection);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        viewModel.searchQuery.setValue(query.toLowerCase(new Locale("tr", "TR")));

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.radio_main, menu);

        MenuItem searchItem = menu.findItem(R.id.search_bar);

        SearchView searchView = (SearchView) searchItem.getActionView();

        // Expansion state goes to the view model; returning true lets the search item expand and
        // collapse normally.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                viewModel.searchExpanded.setValue(true);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                viewModel.searchExpanded.setValue(false);
                return true;
            }
        });
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The TV action goes back and then still passes the item on to the superclass.
        if (item.getItemId() == R.id.action_tv) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Always true, so the menu is shown unchanged.
        return true;
    }

    /**
     * EventBus calls this by default on the posting thread, and every branch touches views, so
     * events must be posted from the main thread; strings not listed below are ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "PLAYING":
                // Playing: the loader is hidden and stopped, and the button shows the pause icon.
                loadingProgress.setVisibility(View.GONE);
                playPauseButton.setVisibility(View.VISIBLE);
                loadingProgress.off();
                playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24);
                break;

            case "LOADING": {
                loadingProgress.setVisibility(View.VISIBLE);
                playPauseButton.setVisibility(View.GONE);
                // Starts the loading animation.
                loadingProgress.on();
                break;
            }

            // Error: the button comes back with the play icon and a short toast reports that no
            // stream is available.
            case "ERROR":
                loadingProgress.setVisibility(View.GONE);
                playPauseButton.setVisibility(View.VISIBLE);
                playPauseButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show();
                break;

            case "META":
                // The stream title from the metadata wins; a null or empty title falls back to the
                // station's tags, so tags Pop and Rock give "Pop, Rock".
                if (player.getMetadata() != null) {
                    String meta = player.getMetadata().title != null && !TextUtils.isEmpty(player.getMetadata().title)
                            ? player.getMetadata().title.toString()
                            : joinTagNames(currentStation.getTagList(), ", ");

                    contentText.setText(meta);
                }
                break;

            case "PAUSED":
                // Paused looks the same as playing except that the button offers play.
                loadingProgress.setVisibility(View.GONE);
                playPauseButton.setVisibility(View.VISIBLE);
                loadingProgress.off();
                playPauseButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding is requested on every resume, but the static service field may still be null at
        // this point, in which case nothing is restored here.
        player.bindAndStart();

        RadioService service = RadioPlayerController.service;
        // A service that already holds a station replaces currentStation, so the bar shows what is
        // actually loaded even if another station was shown before.
        if (service != null && service.station != null) {
            currentStation = RadioPlayerController.service.station;
            updateStationInfo();
            showPlayerContent();
        }
    }

    /**
     * Puts the separator before every tag except the first, so Jazz and Pop with ", " give "Jazz,
     * Pop" and an empty list gives an empty string.
     */
    public String joinTagNames(List<Tag> tags, String separator) {
        StringBuilder sb = new StringBuilder();

        for (int i=0; i<tags.size(); i++) {
            Tag tag = tags.get(i);

            if (i == 0) {
                sb.append(tag.getName());
            } else {
                sb.append(separator).append(tag.getName());
            }
        }

        return sb.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while the activity is started; state posted while it is
        // stopped is missed, and onResume's read of the service brings back only the station info.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void updateStationInfo() {
        // Needs a non-null currentStation; the icon reflects the current play state (play while
        // the service is not bound yet).
        playPauseButton.setImageResource(RadioPlayerController.service != null && RadioPlayerController.service.isPlaying()
                ? R.drawable.ic_baseline_pause_24
                : R.drawable.ic_baseline_play_arrow_24);

        RequestBuilder<Drawable> logoRequest;

        // With AdsPrefs enabled and a non-empty thumbnail, the URL is loaded, center-cropped with
        // 20-pixel rounded corners and shown with the launcher foreground as placeholder; an empty
        // thumbnail or disabled AdsPrefs loads only the launcher icon.
        if(AdsPrefs.isEnabled(getApplicationContext())){
            if (!currentStation.getThumb().isEmpty()){
                logoRequest =
                        Glide.with(getApplicationContext())
                                                .load(
                                                        currentStation.getThumb()
                                                )
                                                .transform(
                                                        new MultiTransformation<>(
                                                                new CenterCrop(),
                                                                new RoundedCorners(20)
                                                        ))
                                        .placeholder(R.mipmap.ic_launcher_foreground);
            }else {
                logoRequest = Glide.with(getApplicationContext())
                        .load(R.mipmap.ic_launcher);
            }
        }else {
            logoRequest =
                    Glide.with(this)
                            .load(
                                    R.mipmap.ic_launcher
                            );
        }

        logoRequest.into(logoImage);

        titleText.setText(currentStation.getName());
        contentText.setText(joinTagNames(currentStation.getTagList(), ", "));

        // The marquee only scrolls while the text view is selected and single-line, so long tag
        // lists keep moving in one line.
        contentText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        contentText.setSelected(true);
        contentText.setSingleLine(true);
    }

    /**
     * The slide-up animation plays only when the panel goes from GONE to VISIBLE, so repeated
     * calls neither replay it nor flicker the panel.
     */
    public void showPlayerContent() {
        if (playerContent.getVisibility() == View.GONE) {
            Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
            playerContent.startAnimation(slideUp);
            playerContent.setVisibility(View.VISIBLE);
        }
    }
}

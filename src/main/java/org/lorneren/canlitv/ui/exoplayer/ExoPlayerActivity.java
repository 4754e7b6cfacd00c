/*
 * Plays TV channels and lets the user switch between them in place. onCreate binds views and
 * buttons, builds the ExoPlayer with this activity as its listener, and starts two independent
 * database loads. One is the channel named by the "channel" extra, which arrives in
 * onChannelSelected. The other is the category list for the spinner; a spinner pick loads a
 * channel list through ChannelsLoadCallback. loadStream turns currentChannelHolder's URL into a
 * media source for the single player. The player callbacks hide the loading views or report
 * failure, and onStop and onDestroy pause and release the player.
 */
package org.lorneren.canlitv.ui.exoplayer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.config.AdsPrefs;

import app.channels.ChannelAdapter;
import app.exoplayer.listeners.BackClickListener;
import app.exoplayer.listeners.CategoriesLoadCallback;
import app.exoplayer.listeners.ChannelProgramCallback;
import app.exoplayer.listeners.ChannelSelectCallback;
import app.exoplayer.listeners.ChannelsLoadCallback;
import app.exoplayer.listeners.ExternalPlayerCallback;
import app.exoplayer.listeners.HeadersDataSourceFactory;
import app.exoplayer.listeners.HidePlayerControlsListener;
import app.exoplayer.listeners.OrientationToggleListener;
import app.exoplayer.listeners.PauseClickListener;
import app.exoplayer.listeners.PlayClickListener;
import app.exoplayer.listeners.PlayerChannelAdapter;
import app.exoplayer.listeners.PlayerStateObserver;
import app.exoplayer.listeners.SleepTimerClickListener;
import app.playback.ExoPlayerViewModel;
import app.playback.model.PlayChannel;
import app.timeline.DayTimelineViewModel;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Category;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.networking.models.Favorite;
import org.lorneren.canlitv.room.AppDatabase;

/**
 * The TV player, started with the "channel" extra: plays the channel's stream, lists channels by category in a side
 * panel, shows the current program's timeline and offers the sleep timer and an external player.
 */
public class ExoPlayerActivity extends AppCompatActivity implements ChannelAdapter.OnChannelClickListener, Player.Listener {
    /**
     * The one player for the activity's life: built in onCreate, released in onDestroy, and reused
     * with a new media source on each switch.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    /**
     * Holds the stream URL that loadStream plays, so it must be set before loadStream runs.
     */
    public PlayChannel currentChannelHolder;
    /**
     * The channel being shown. It stays null until the first onChannelSelected, which is why
     * setChannels checks it.
     */
    public Channel channel;
    /**
     * When set, onStop finishes the activity instead of only pausing it.
     */
    public boolean finishRequested;
    public AlertDialog loadingDialog;
    public View loadingLayout;
    public ProgressBar loadingAnimation;
    public View controllerLayout;
    public TextView channelNameView;
    public TextView channelTitleView;
    public MaterialSpinner channelSpinner;
    public List<String> channelNames = new ArrayList<>();
    /**
     * Indexed by spinner position minus two in the spinner listener.
     */
    public List<Category> categories;
    public List<Channel> channels = new ArrayList<>();
    public PlayerChannelAdapter playerChannelAdapter;
    public RecyclerView channelsRecyclerView;
    public RecyclerView timelineRecyclerView;
    public ChannelProgram currentProgram;
    public ExoPlayerViewModel exoViewModel;
    public DayTimelineViewModel timelineViewModel;
    public String userIp;
    public String userCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        playerView = findViewById(R.id.playerView);
        controllerLayout = findViewById(R.id.controllerLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        channelNameView = findViewById(R.id.txtChannelName);
        channelTitleView = findViewById(R.id.txtChannelTitle);
        channelSpinner = findViewById(R.id.channelSpinner);
        channelsRecyclerView = findViewById(R.id.channelsRecyclerView);
        timelineRecyclerView = findViewById(R.id.timelineRecyclerView);
        channelsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        timelineRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btnPlay).setOnClickListener(new PlayClickListener(this));
        findViewById(R.id.btnPause).setOnClickListener(new PauseClickListener(this));
        findViewById(R.id.btnOrientation).setOnClickListener(new OrientationToggleListener(this));
        findViewById(R.id.btnSleep).setOnClickListener(new SleepTimerClickListener(this));
        findViewById(R.id.btnHideControls).setOnClickListener(new HidePlayerControlsListener(this));
        findViewById(R.id.btnExternal).setOnClickListener(v -> openExternalPlayer());
        playerView.setOnClickListener(v -> controllerLayout.setVisibility(View.VISIBLE));
        // A dialog with no cancel, shown while an interstitial loads for the external player.
        loadingDialog = new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.loading).create();

        SharedPreferences enabledData = getSharedPreferences("enabledData", Context.MODE_PRIVATE);
        userIp = enabledData.getString("user_ip", "");
        userCountry = enabledData.getString("user_country", "");

        // Registered as the listener, so the player reports state changes and errors to this
        // activity.
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(this);
        playerView.setPlayer(player);

        exoViewModel = new ViewModelProvider(this).get(ExoPlayerViewModel.class);
        exoViewModel.playChannel.observe(this, new PlayerStateObserver(this));
        timelineViewModel = new ViewModelProvider(this).get(DayTimelineViewModel.class);

        AppDatabase database = App.instance.database;
        // A missing extra asks for id -1. Each emission becomes an onChannelSelected call on the
        // main thread, because that method touches views.
        database.channelDao().observeChannelById(getIntent().getIntExtra("channel", -1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChannelSelected, Throwable::printStackTrace);
        database.categoryDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoriesLoadCallback(this), Throwable::printStackTrace);
        // Category i sits at spinner index i + 2, after all channels and favourites.
        channelSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            // Position 0 loads every channel, 1 loads the favourites, and any other position loads
            // one category.
            Single<List<Channel>> source = position == 0 ? database.channelDao().getAll() : position == 1
                    ? database.favoriteDao().getAllFavorites().firstOrError().flatMap(favorites -> {
                        List<String> ids = new ArrayList<>();
                        for (Favorite favorite : favorites) ids.add(String.valueOf(favorite.getChannelId()));
                        return database.channelDao().getByIds(ids);
                    })
                    : database.channelDao().observeChannelsByCategoryId(categories.get(position - 2).getCATEGORY_ID());
            // The query runs on the io scheduler, and ChannelsLoadCallback gets the list on the
            // main thread.
            source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChannelsLoadCallback(this), Throwable::printStackTrace);
        });
    }

    public void setChannels(List<Channel> channels) {
        // A new adapter is built for each list. The current channel is marked here too, because
        // the channel and the list load independently. Whichever arrives second does the marking:
        // setChannels when the channel came first, onChannelSelected when the list came first.
        this.channels = channels;
        playerChannelAdapter = new PlayerChannelAdapter(channels);
        playerChannelAdapter.listener = this;
        channelsRecyclerView.setAdapter(playerChannelAdapter);
        if (channel != null) playerChannelAdapter.selectChannel(channel.getCHANNEL_ID());
    }

    /** Shows the channel, resolves its stream, marks it in the side panel and reloads its program. */
    @Override
    public void onChannelSelected(Channel channel) {
        this.channel = channel;
        loadingLayout.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.VISIBLE);
        new ChannelSelectCallback(this).accept(channel);
        // Clears the mark on every channel in the current list before the new one is marked;
        // notifyDataSetChanged redraws the cleared rows.
        for (Channel c : channels) c.setSelected(false);
        if (playerChannelAdapter != null) {
            playerChannelAdapter.notifyDataSetChanged();
            playerChannelAdapter.selectChannel(channel.getCHANNEL_ID());
        }
        // Cleared before the reload, so until ChannelProgramCallback runs, no program of the
        // previous channel is held.
        currentProgram = null;
        // Loads all programs; ChannelProgramCallback receives them together with this channel.
        App.instance.database.channelProgramDao().getAllPrograms().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelProgramCallback(this, channel), Throwable::printStackTrace);
    }

    /** Plays currentChannelHolder's http(s) stream with the channel's headers. */
    public void loadStream() {
        // Every source reads through HeadersDataSourceFactory, which wraps the default HTTP
        // factory and is given this activity.
        DataSource.Factory factory = new HeadersDataSourceFactory(this, new DefaultHttpDataSource.Factory());
        String url = currentChannelHolder.streamUrl;
        MediaItem mediaItem = MediaItem.fromUri(url);
        MediaSource mediaSource;
        // Chooses the source by substring, in this order. A URL containing ".m3u8" goes to HLS
        // even if it also contains ".mpd". A path like live.mpd becomes DASH, and a path like
        // clip.mp4 falls through to progressive.
        if (url.contains(".m3u8")) {
            mediaSource = new HlsMediaSource.Factory(factory).createMediaSource(mediaItem);
        } else if (url.contains(".mpd")) {
            mediaSource = new DashMediaSource.Factory(factory).createMediaSource(mediaItem);
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem);
        }
        preparePlayer(mediaSource);
    }

    public void preparePlayer(MediaSource mediaSource) {
        // The source is set before prepare. playWhenReady makes playback start as soon as the
        // player is ready, without a tap on Play.
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Opens the stream in an outside app, after an interstitial when TV ads are due. */
    public void openExternalPlayer() {
        // The interstitial is used only when the inter ad config is active and a TV ad is due;
        // otherwise the stream opens at once.
        if (AdsPrefs.getInterAds(this).isActive && AdsPrefs.shouldShowTvAd(this)) {
            loadingDialog.show();
            InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AdsPrefs.getInterAds(this).unitId);
            // The ad listener is given both this activity and the ad.
            interstitialAd.setAdListener(new ExternalPlayerCallback(this, interstitialAd));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            viewStream();
        }
    }

    /** Opens the channel's stream in an outside app; when no installed app takes it, says so. */
    public void viewStream() {
        try {
            // Uses the channel's stored stream URL rather than currentChannelHolder's, so channel
            // must be set.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getCHANNEL_STREAM_URL())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.notWorking), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only READY hides the loading views; later buffering does not show them again.
        if (state == Player.STATE_READY) {
            loadingLayout.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Every playback error, whatever its code, ends in the same message.
        showNotWorking();
    }

    /** Hides the loading views, shows the controls and tells the user that the stream cannot play. */
    public void showNotWorking() {
        loadingLayout.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.GONE);
        // The controls are shown so the user can still act, for example go back.
        controllerLayout.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), getString(R.string.notWorking), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused whether or not the activity finishes.
        if (finishRequested) finish();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again.
        player.release();
    }
}

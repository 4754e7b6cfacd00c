/*
 * Runs radio playback in an Android service: one ExoPlayer streams a single URL, and a media
 * session, a notification helper, audio focus and a Wi-Fi lock follow it. Commands arrive three
 * ways: direct calls from the bound controller, start intents routed through the session's
 * transport controls, and session callbacks. All of them end in play, pause, resume or
 * stopPlayback. Player listener callbacks turn ExoPlayer states into the playbackState string,
 * refresh the notification and post the string on EventBus. Metadata changes are stored, announced
 * as META and mirrored into the session, while audio focus changes pause, duck, stop or resume
 * through the same paths.
 */
package org.lorneren.canlitv.radio.player;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.support.v4.media.RatingCompat;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import org.greenrobot.eventbus.EventBus;

import playback.AudioFocusHelper;
import playback.MediaNotifier;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;

/**
 * Bound and started service holding one player, one media session and one Wi-Fi lock.
 * playbackState is the status string the rest of the app reads through isPlaying and
 * EventBus.
 */
public class RadioService extends Service implements Player.Listener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Returned from onBind; a client in the same process gets this service instance through it.
     */
    public final IBinder binder = new LocalBinder();
    public ExoPlayer player;
    /**
     * URL passed to the most recent play call; resume replays it and the controller compares new
     * station URLs against it. Stays null until the first play.
     */
    public String lastUrl;
    public MediaSessionCompat mediaSession;
    /**
     * Controls for this service's own session; onStartCommand routes intents through them so they
     * reach mediaSessionCallback the same way media buttons do.
     */
    public MediaControllerCompat.TransportControls transportControls;
    public String playbackState = "PAUSED"; // IDLE, LOADING, PLAYING, PAUSED, STOPPED
    /**
     * Set by the controller before playback. pause, transient focus loss and
     * onMediaMetadataChanged read it, and pause does nothing while it is null.
     */
    public RadioStation station;
    public MediaNotifier notifier;
    /**
     * Latest stream metadata reported by the player, read through the controller's getMetadata.
     */
    public MediaMetadata metadata;
    /**
     * Acquired in play and released in pause and stopPlayback, so the Wi-Fi radio stays on while
     * streaming.
     */
    public WifiManager.WifiLock wifiLock;

    @Override
    public void onCreate() {
        super.onCreate();
        // Lifts every thread-policy restriction for the calling thread, so disk and network work
        // on it no longer triggers StrictMode.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        notifier = new MediaNotifier(this);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "mcScPAmpLock");

        mediaSession = new MediaSessionCompat(this, getClass().getSimpleName());
        transportControls = mediaSession.getController().getTransportControls();
        mediaSession.setActive(true);

        // Advertises stop, pause and play, so system media controls can deliver those to
        // mediaSessionCallback.
        PlaybackStateCompat sessionState = new PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY).build();

        mediaSession.setPlaybackState(sessionState);
        mediaSession.setActive(true);
        // Starts with empty metadata; the controller and onMediaMetadataChanged fill it in later.
        mediaSession.setMetadata(new MediaMetadataCompat.Builder().build());
        mediaSession.setCallback(mediaSessionCallback, null);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        String simpleName = getClass().getSimpleName();
        String versionName = "?";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // user agent in ExoPlayer's format
        dataSourceFactory.setUserAgent(simpleName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.16.1");

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());
        // Every source goes through the HTTP factory above, so each stream request carries that
        // User-Agent.
        player = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();

        // Registering as listener is what drives playbackState, stored metadata and the ERROR
        // event.
        player.addListener(this);
        // Any ACTION_AUDIO_BECOMING_NOISY broadcast, such as headphones being unplugged, pauses
        // through noisyReceiver.
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

        // Marks the service idle after setup, so unbinding before any playback lets onUnbind stop
        // it.
        playbackState = "IDLE";
    }

    @Override
    public void onDestroy() {
        // Pausing first posts PAUSED and gives up focus and the Wi-Fi lock, though only when a
        // station was set. The player, notification, session and receiver are released after that.
        pause();
        player.release();
        player.removeListener(this);
        notifier.cancelNotification();
        mediaSession.release();
        unregisterReceiver(noisyReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String intentAction = intent.getAction();
        // An empty action is ignored and an unknown one falls through. START_NOT_STICKY means the
        // system does not recreate the service after killing it.
        if (TextUtils.isEmpty(intentAction)) return START_NOT_STICKY;
        // Each action goes through the session's transport controls instead of calling play or
        // pause directly, so intents and media buttons share one path.
        if (intentAction.equalsIgnoreCase("org.applandd.canlitv.ACTION_PLAY")) {
            transportControls.play();
        } else if (intentAction.equalsIgnoreCase("org.applandd.canlitv.ACTION_PAUSE")) {
            transportControls.pause();
        } else if (intentAction.equalsIgnoreCase("org.applandd.canlitv.ACTION_STOP")) {
            transportControls.stop();
        }

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Runs once the last client unbinds; only an IDLE service stops itself, otherwise the
        // started service keeps playing.
        if (playbackState.equals("IDLE")) {
            stopSelf();
        }

        return super.onUnbind(intent);
    }

    public void resume() {
        Log.e("ResumeMedia", "oyoyoyoyo");
        // Reloads lastUrl as a fresh media item rather than un-pausing the player, and does
        // nothing before the first play. PLAYING is set at once, before the player reports ready,
        // and shown in the notification.
        if (lastUrl != null) {
            play(lastUrl);
            playbackState = "PLAYING";
            notifier.showNotification(playbackState);
        }
    }

    public void pause() {
        // Does nothing until a station has been set. Unlike a transient focus loss, this path also
        // gives up audio focus and the Wi-Fi lock.
        if (station != null) {
            player.setPlayWhenReady(false);
            playbackState = "PAUSED";

            EventBus.getDefault().post(playbackState);

            AudioFocusHelper.getInstance(getApplicationContext()).abandonFocus(this);
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        }
    }

    public void play(String url) {
        // Focus and the Wi-Fi lock are taken before loading. setMediaItems with resetPosition true
        // replaces any previous item, prepare starts loading, and playWhenReady starts output once
        // buffered. playbackState then follows from the player callbacks.
        requestAudioFocus(getApplicationContext());
        if (wifiLock != null && !wifiLock.isHeld()) wifiLock.acquire();
        player.setMediaItems(Collections.singletonList(MediaItem.fromUri(url)), true);
        player.prepare();
        lastUrl = url;
        player.setPlayWhenReady(true);
    }

    private void requestAudioFocus(Context ctx) {
        AudioFocusHelper audioFocusHelper = AudioFocusHelper.getInstance(ctx);
        // API 26 and later take an AudioFocusRequest, while older releases use the stream-type
        // overload. Both register this service for onAudioFocusChange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusHelper.audioManager.requestAudioFocus(
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                            .setOnAudioFocusChangeListener(this).build()
            );
        } else
            audioFocusHelper.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void stopPlayback() {
        // Stops the player and removes the notification without setting playbackState itself.
        // Unlike pause, it posts nothing to EventBus on its own.
        player.stop();
        notifier.cancelNotification();
        AudioFocusHelper.getInstance(getApplicationContext()).abandonFocus(this);
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
    }

    public final MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onStop() {
            Log.e("mediasSessionCallback", "onStop");
            stopPlayback();
        }

        @Override
        public void onPause() {
            Log.e("mediasSessionCallback", "onPause");
            pause();
        }

        @Override
        public void onPlay() {
            Log.e("mediasSessionCallback", "onPlay");
            // Play from the session replays lastUrl and does not pick a new station.
            resume();
        }
    };

    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pause();
        }
    };

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    @Override
    public void onCues(List<Cue> cues) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Errors are announced only as ERROR; playbackState is left as it was.
        EventBus.getDefault().post("ERROR");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    public boolean isPlaying() {
        // Only PLAYING counts; LOADING, PAUSED, IDLE and STOPPED all read as not playing, which is
        // why the controller replays a station that is still buffering.
        return playbackState.equals("PLAYING");
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Whenever playWhenReady turns false, the state becomes PAUSED and the notification is
        // refreshed. Nothing is posted to EventBus here.
        if (!playWhenReady)
        {
            this.playbackState = "PAUSED";
            this.notifier.showNotification(playbackState);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Example: play on a new URL gives BUFFERING then READY, posting LOADING and then PLAYING,
        // with the notification refreshed on PLAYING. READY while playWhenReady is false keeps the
        // previous string, such as PAUSED. IDLE is recorded but not posted.
        switch (state) {
            case Player.STATE_BUFFERING:
                playbackState = "LOADING";
                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            case Player.STATE_ENDED:
                playbackState = "STOPPED";
                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            case Player.STATE_IDLE:
                playbackState = "IDLE";
                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            case Player.STATE_READY:
                if (this.player.getPlayWhenReady()) {
                    playbackState = "PLAYING";
                    this.notifier.showNotification(playbackState);
                }

                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            default:
                break;
        }
        Log.d("onPlaybackStateChanged2", state + " " + playbackState);
        if (state != Player.STATE_IDLE) {
            EventBus.getDefault().post(playbackState);
        }
    }

    public static String joinTagNames(List<Tag> tagList, String separator) {
        StringBuilder result = new StringBuilder();
        // Example: tags Pop and Rock with ", " give "Pop, Rock". An empty list gives an empty
        // string.
        for (int i = 0; i < tagList.size(); ++i) {
            Tag tag = tagList.get(i);
            result.append(i == 0 ? tag.getName() : separator + tag.getName());
        }

        return result.toString();
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        // Subscribers get only the string META and fetch the data through the controller's
        // getMetadata.
        metadata = mediaMetadata;
        EventBus.getDefault().post("META");

        mediaSession.setRatingType(RatingCompat.RATING_5_STARS);
        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
        // Needs station to be set, as playStation does before playing. Example: a stream title
        // "Song" becomes the artist; a null or empty title falls back to the station's joined tag
        // names.
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, station.getName());
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, (mediaMetadata.title == null || TextUtils.isEmpty(mediaMetadata.title)) ? joinTagNames(station.getTagList(), ", ") : mediaMetadata.title.toString());
        mediaSession.setMetadata(metadataBuilder.build());

        notifier.showNotification(playbackState);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.e("AudioFocusState", focusChange + "");
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                player.setVolume(1.0f);
                // After a duck, volume returns to 1.0 and the stream plays on. After a transient
                // loss paused it, resume reloads lastUrl.
                if (!isPlaying()) resume();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Exceptions are swallowed so that a focus change cannot crash the service. The
                // stop path also gives up focus and the Wi-Fi lock; play takes both again.
                try {
                    stopPlayback();
                } catch (Exception e) {
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // A transient loss pauses and posts PAUSED but gives up neither audio focus nor
                // the Wi-Fi lock, so a later AUDIOFOCUS_GAIN resumes.
                try {
                    if (station != null) {
                        player.setPlayWhenReady(false);
                        playbackState = "PAUSED";

                        EventBus.getDefault().post(playbackState);
                    }
                } catch (Exception e) {
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking lowers volume to 0.1 only while PLAYING, and AUDIOFOCUS_GAIN restores
                // 1.0.
                if (isPlaying()) player.setVolume(0.1f);
                break;
        }
    }
}

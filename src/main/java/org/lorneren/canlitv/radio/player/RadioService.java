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

import j7.f_2;
import j7.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l7.q_2;

import n5.b2_2;
import n5.c2_2;
import n5.g_2;
import n5.l1_2;
import n5.m2_2;
import n5.o1_2;
import n5.o_2;
import n5.r2_2;
import n5.r_2;
import n5.s2_2;
import n5.w_2;
import n5.y_2;
import n5.z1_2;

import o6.n_2;
import o6.z0_2;

import status.PlaybackStatusStore;

import playback.AudioFocusHelper;
import playback.MediaNotifier;

import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;

/**
 * Bound and started service holding one player, one media session and one Wi-Fi lock.
 * playbackState is the status string the rest of the app reads through isPlaying and
 * PlaybackStatusStore.
 */
public class RadioService extends Service implements c2_2.e_2, AudioManager.OnAudioFocusChangeListener {
    public final IBinder binder = new LocalBinder();
    public r_2 player;
    public String lastUrl;
    public MediaSessionCompat mediaSession;
    public MediaControllerCompat.e_2 transportControls;
    /**
     * Holds "PAUSED" only until onCreate sets "IDLE". Values are compared as exact strings, so
     * spelling must match everywhere.
     */
    public String playbackState = "PAUSED"; // IDLE, LOADING, PLAYING, PAUSED, STOPPED
    public RadioStation station;
    public MediaNotifier notifier;
    public o1_2 metadata;
    public WifiManager.WifiLock wifiLock;

    @Override
    public void onCreate() {
        super.onCreate();
        // Lifts all StrictMode thread checks for the main thread, so disk or network work there is
        // not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        notifier = new MediaNotifier(this);

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Held only between play and a pause or stop. Every acquire is guarded by isHeld, so the
        // lock is taken at most once.
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "mcScPAmpLock");

        mediaSession = new MediaSessionCompat(this, getClass().getSimpleName());
        transportControls = mediaSession.b.a.a();
        mediaSession.c(true);

        ArrayList<PlaybackStateCompat.CustomAction> customActionArrayList = new ArrayList<>();
        // Advertises only stop, pause and play, so those are the only session callbacks wired
        // below.
        PlaybackStateCompat pbstate = new PlaybackStateCompat(PlaybackStateCompat.STATE_NONE, 0, 0, 0, PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY, 0, null, 0, customActionArrayList, -1, null);

        mediaSession.a.e(pbstate);
        mediaSession.c(true);
        mediaSession.a.h(new MediaMetadataCompat(new Bundle()));
        mediaSession.d(mediaSessionCallback, null);

        f_2 trackSelectorDef = new f_2(this);

        q_2.b_2 sharedFactory = new q_2.b_2();
        String simpleName = getClass().getSimpleName();
        String versionName = "?";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // user agent in ExoPlayer's format
        sharedFactory.b = simpleName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.16.1";

        n_2 mediaSourceFactory = new n_2(sharedFactory, new s5.f_2());
        r_2.b_2 playerBuilder = new r_2.b_2(this);
        m7.a_2.d(!playerBuilder.r);
        playerBuilder.d = new y_2(mediaSourceFactory);
        m7.a_2.d(!playerBuilder.r);
        playerBuilder.e = new w_2(trackSelectorDef);
        m7.a_2.d(!playerBuilder.r);
        playerBuilder.r = true;
        m2_2 exoPlayer = new m2_2(playerBuilder);
        player = exoPlayer;

        exoPlayer.G(this);
        // Must stay paired with unregisterReceiver in onDestroy. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

        // Marks the service as IDLE, so onUnbind stops it if the client unbinds before anything
        // has played.
        playbackState = "IDLE";
    }

    @Override
    public void onDestroy() {
        // Runs while station is still set, so audio focus and the Wi-Fi lock are released before
        // teardown.
        pause();
        ((m2_2) player).e0();
        ((m2_2) player).O(this);
        notifier.cancelNotification();
        mediaSession.a.a();
        unregisterReceiver(noisyReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String intentAction = intent.getAction();
        // bindAndStart starts the service with no action, and that start ends here.
        if (TextUtils.isEmpty(intentAction)) return START_NOT_STICKY;
        // Actions are compared ignoring case and forwarded through the session's transport
        // controls. They reach the same callback as media-button presses.
        if (intentAction.equalsIgnoreCase("org.applandd.canlitv.ACTION_PLAY")) {
            transportControls.b();
        } else if (intentAction.equalsIgnoreCase("org.applandd.canlitv.ACTION_PAUSE")) {
            transportControls.a();
        } else if (intentAction.equalsIgnoreCase("org.applandd.canlitv.ACTION_STOP")) {
            transportControls.c();
        }

        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // A service that is playing or paused keeps running after its last client unbinds. Only
        // IDLE stops it.
        if (playbackState.equals("IDLE")) {
            stopSelf();
        }

        return super.onUnbind(intent);
    }

    public void resume() {
        Log.e("ResumeMedia", "oyoyoyoyo");
        // Does nothing until some URL has been played. Sets PLAYING at once, before the player
        // reports ready.
        if (lastUrl != null) {
            play(lastUrl);
            playbackState = "PLAYING";
            notifier.showNotification(playbackState);
        }
    }

    public void pause() {
        // Does nothing until the controller has set a station. This also applies when called from
        // onDestroy and the noisy receiver.
        if (station != null) {
            ((m2_2) player).b(false);
            playbackState = "PAUSED";

            PlaybackStatusStore.getInstance().post(playbackState);

            AudioFocusHelper.getInstance(getApplicationContext()).abandonFocus(this);
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        }
    }

    /**
     * Audio focus and the Wi-Fi lock come before the URL is loaded. playbackState is not set here;
     * it follows the player's state callbacks.
     */
    public void play(String url) {
        callStateListener(getApplicationContext());
        if (wifiLock != null && !wifiLock.isHeld()) wifiLock.acquire();
        ((g_2) player).t(Collections.singletonList(l1_2.b(url)), true);
        ((m2_2) player).w();
        // Stored so that resume and playStation can compare against it.
        lastUrl = url;
        ((m2_2) player).b(true);
    }

    private void callStateListener(Context ctx) {
        AudioFocusHelper audioFocusHelper = AudioFocusHelper.getInstance(ctx);
        // API 26+ needs AudioFocusRequest; older versions use the stream-type overload. Both
        // report to onAudioFocusChange.
        if (Build.VERSION.SDK_INT >= 26) {
            audioFocusHelper.audioManager.requestAudioFocus(
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                            .setOnAudioFocusChangeListener(this).build()
            );
        } else
            audioFocusHelper.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Stop path. It leaves playbackState and lastUrl as they were, so a later resume replays the
     * same URL.
     */
    private void unregisterListenerEvents() {
        ((m2_2) player).k0();
        notifier.cancelNotification();
        AudioFocusHelper.getInstance(getApplicationContext()).abandonFocus(this);
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
    }

    public final MediaSessionCompat.a_2 mediaSessionCallback = new MediaSessionCompat.a_2() {

        @Override
        public void e() {
            Log.e("mediasSessionCallback", "onStop");
            unregisterListenerEvents();
        }

        @Override
        public void c() {
            Log.e("mediasSessionCallback", "onPause");
            pause();
        }

        @Override
        public void d() {
            Log.e("mediasSessionCallback", "onPlay");
            resume();
        }
    };

    /**
     * ACTION_AUDIO_BECOMING_NOISY fires when headphones are unplugged. Pausing keeps audio from
     * moving to the speaker.
     */
    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pause();
        }
    };

    @Override
    public void E(r2_2 timeline, int reason) {
    }

    @Override
    public void H(l1_2 mediaItem, int reason) {
    }

    @Override
    public void k0(int playWhenReadyChangeReason, boolean playWhenReady) {
    }

    @Override
    public void z(o_2 deviceInfo) {
    }

    @Override
    public void u(int volume) {
    }

    @Override
    public void v(boolean muted) {
    }

    @Override
    public void y() {
    }

    @Override
    public void A(c2_2 player, c2_2.d_2 events) {
    }

    @Override
    public void U(boolean isLoading) {
    }

    @Override
    public void c0(c2_2.b_2 availableCommands) {
    }

    @Override
    public void W(int repeatMode, int shuffleModeEnabled) {
    }

    @Override
    public void Z(s2_2 tracks) {
    }

    @Override
    public void i(boolean shuffleModeEnabled) {
    }

    @Override
    public void e(int error) {
    }

    @Override
    public void h(z0_2 trackGroupArray, k_2 trackSelectionArray) {
    }

    @Override
    public void b(List list) {
    }

    @Override
    public void d(n7.y_2 videoSize) {
    }

    @Override
    public void x() {
    }

    @Override
    public void k(int error) {
    }

    @Override
    public void B(z1_2 error) {
    }

    @Override
    public void l0(boolean isPlaying) {
    }

    @Override
    public void q(b2_2 playbackParameters) {
    }

    @Override
    public void c(f6.a_2 metadata) {
    }

    @Override
    public void g(z1_2 error) {
        // Errors only post "ERROR"; playbackState is left unchanged.
        PlaybackStatusStore.getInstance().post("ERROR");
    }

    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void f(boolean playWhenReady, int state) {
    }

    @Override
    public void w(c2_2.f_2 oldPosition, c2_2.f_2 newPosition, int reason) {
    }

    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    public boolean isPlaying() {
        return playbackState.equals("PLAYING");
    }

    @Override
    public void G(float volume) {
    }

    @Override
    public void N(boolean playWhenReady, int state) {
        // Whenever playWhenReady turns false, the state becomes PAUSED and the notification is
        // refreshed. Nothing is posted to PlaybackStatusStore here.
        if (!playWhenReady)
        {
            this.playbackState = "PAUSED";
            this.notifier.showNotification(playbackState);
        }
    }

    @Override
    public void M(int state) {
        switch (state) {
            case 2: // buffering
                playbackState = "LOADING";
                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            case 4: // ended
                playbackState = "STOPPED";
                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            case 1: // idle
                playbackState = "IDLE";
                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            case 3: // ready
                // In the ready state the value changes to PLAYING only when this check passes.
                // Otherwise the previous value is kept and posted again.
                if (((m2_2) this.player).l()) {
                    playbackState = "PLAYING";
                    this.notifier.showNotification(playbackState);
                }

                Log.d("onPlaybackStateChanged", state + " " + playbackState);
                break;
            default:
                break;
        }
        Log.d("onPlaybackStateChanged2", state + " " + playbackState);
        // Idle is never posted, so listeners keep the last status they saw.
        if (state != 1) {
            PlaybackStatusStore.getInstance().post(playbackState);
        }
    }

    /**
     * Example: tags "pop" and "rock" with ", " give "pop, rock". An empty list gives "".
     */
    public static String joinTagNames(List<Tag> tagList, String separator) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < tagList.size(); ++i) {
            Tag tag = tagList.get(i);
            result.append(i == 0 ? tag.getName() : separator + tag.getName());
        }

        return result.toString();
    }

    @Override
    public void P(o1_2 mediaMetadata) {
        // Requires station to be set, which the controller does before play.
        metadata = mediaMetadata;
        PlaybackStatusStore.getInstance().post("META");

        mediaSession.a.j(5);
        MediaSessionCompat mediaSessionCompat = mediaSession;

        MediaMetadataCompat.b_2 metadataBuilder = new MediaMetadataCompat.b_2();
        metadataBuilder.b(MediaMetadataCompat.METADATA_KEY_TITLE, station.getName());
        // Falls back to the station's tag names when the stream sends no artist text.
        metadataBuilder.b(MediaMetadataCompat.METADATA_KEY_ARTIST, (mediaMetadata.b == null || TextUtils.isEmpty(mediaMetadata.b)) ? joinTagNames(station.getTagList(), ", ") : mediaMetadata.b.toString());
        MediaMetadataCompat mediaMetadataCompat = metadataBuilder.a();
        mediaSessionCompat.a.h(mediaMetadataCompat);

        notifier.showNotification(playbackState);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.e("AudioFocusState", focusChange + "");
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                ((m2_2) player).j0(1.0f);
                // After a duck, volume returns to 1.0. resume then reloads lastUrl, even if
                // playback was paused when focus was lost.
                resume();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Exceptions are swallowed so that a focus change cannot crash the service.
                try {
                    ((m2_2) player).k0();
                    notifier.cancelNotification();
                } catch (Exception e) {
                }
                break;
            // Pauses like pause() but keeps focus and the Wi-Fi lock, so a later gain can resume.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                try {
                    if (station != null) {
                        ((m2_2) player).b(false);
                        playbackState = "PAUSED";

                        PlaybackStatusStore.getInstance().post(playbackState);
                    }
                } catch (Exception e) {
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducks to 10% only while PLAYING. The gain case restores 1.0.
                if (isPlaying()) ((m2_2) player).j0(0.1f);
                break;
        }
    }
}

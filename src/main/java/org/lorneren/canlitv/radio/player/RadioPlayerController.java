/*
 * Gives UI code a handle on the radio playback service. It binds to and starts the service, keeps
 * the bound instance in a static field shared by every controller, and turns a station choice into
 * play, restart or pause. Each call depends on the binding having completed. Until then,
 * playStation does nothing and getMetadata returns null.
 */
package org.lorneren.canlitv.radio.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.MediaMetadata;

import org.greenrobot.eventbus.EventBus;

import org.lorneren.canlitv.radio.room.models.RadioStation;

public class RadioPlayerController {
    /**
     * Set only when the binding callback fires, then shared by all controller instances.
     */
    public static RadioService service;
    public Context context;

    public RadioPlayerController(Context context) {
        this.context = context;
    }

    public static RadioPlayerController create(Context context) {
        return new RadioPlayerController(context);
    }

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            service = ((RadioService.LocalBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public void bindAndStart() {
        Intent serviceIntent = new Intent(context, RadioService.class);
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);

        // Binding completes asynchronously, so on a first call service is still null here and
        // nothing is posted. Later calls repost the current state string to subscribers.
        if (service != null) {
            EventBus.getDefault().post(service.playbackState);
        }
        // Starting as well as binding keeps the service running after the client unbinds, unless
        // onUnbind finds it IDLE.
        context.startService(serviceIntent);
    }

    public void playStation(RadioStation station) {
        if (service == null) return;
        if (station != null) {
            service.station = station;
            String url = station.getUrl();
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, service.station.getName());
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, service.station.getName());
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, RadioService.joinTagNames(service.station.getTagList(), ", "));
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, RadioService.joinTagNames(service.station.getTagList(), ", "));
            // Session metadata is replaced before playback changes, with the joined tag names as
            // artist and subtitle.
            service.mediaSession.setMetadata(metadataBuilder.build());
            // Example: with lastUrl null or a different URL, the current stream is paused and the
            // new one played. With the same URL not PLAYING (LOADING included), it is replayed.
            // With the same URL already PLAYING, control falls through to pause, so choosing the
            // playing station toggles it off.
            if (service.lastUrl == null || !service.lastUrl.equals(url)) {
                if (service.isPlaying()) {
                    service.pause();
                }
                service.play(url);
                return;
            } else if (!service.isPlaying()) {
                service.play(service.lastUrl);
                return;
            }
        }
        // no station, or the same station already playing: pause
        service.pause();
    }

    public MediaMetadata getMetadata() {
        if (service != null) {
            return service.metadata;
        }
        return null;
    }
}

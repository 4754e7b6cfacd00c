/*
 * Builds and posts the radio's single notification from RadioService's state: its station, its
 * metadata and its media session. Playing keeps the service in the foreground with the
 * notification. Any other state leaves the foreground but keeps the notification posted until
 * cancelNotification removes it.
 */
package playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.RadioMainActivity;
import org.lorneren.canlitv.radio.player.RadioService;

/**
 * The radio's media notification: station name, stream title (or the station's tags), a play or
 * pause action by state and a stop action, each sent back to RadioService as its action; a tap
 * opens RadioMainActivity.
 */
public class MediaNotifier {
    /**
     * One id for every post, so each call replaces the previous notification.
     */
    public static final int NOTIFICATION_ID = 7;
    public static final String CHANNEL_ID = "radio_playback";

    public final RadioService service;
    public final NotificationManager notificationManager;

    public MediaNotifier(RadioService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; low importance posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.radio_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showNotification(String state) {
        // Only the exact string "PLAYING" counts as playing; any other value, null included, is
        // shown as paused.
        boolean playing = "PLAYING".equals(state);
        // Falls back to the station's tags, joined with ", ", when there is no metadata or its
        // title is empty.
        String text = service.metadata != null && !TextUtils.isEmpty(service.metadata.title)
                ? service.metadata.title.toString()
                : RadioService.joinTagNames(service.station.getTagList(), ", ");
        // The first action offers the opposite of the current state: pause while playing, play
        // otherwise. Stop is always the second action, and the compact view shows both.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(playing ? R.drawable.ic_baseline_play_arrow_24 : R.drawable.ic_baseline_pause_24)
                .setContentTitle(service.station.getName())
                .setContentText(text)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(PendingIntent.getActivity(service, 0, new Intent(service, RadioMainActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .addAction(playing
                        ? action(1, R.drawable.ic_baseline_pause_24, R.string.radio_pause, "org.applandd.canlitv.ACTION_PAUSE")
                        : action(2, R.drawable.ic_baseline_play_arrow_24, R.string.radio_play, "org.applandd.canlitv.ACTION_PLAY"))
                .addAction(action(3, R.drawable.ic_baseline_stop_24, R.string.radio_stop, "org.applandd.canlitv.ACTION_STOP"))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(service.mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1));
        Notification notification = builder.build();
        if (playing) {
            // startForeground with this notification keeps the service in the foreground while
            // audio plays.
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            // stopForeground(false) leaves the notification in place, and notify then replaces it
            // with the paused form.
            service.stopForeground(false);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    public void cancelNotification() {
        // Passing true removes the foreground notification; cancel also clears a notification
        // posted while the service was not in the foreground.
        service.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private NotificationCompat.Action action(int requestCode, int icon, int title, String action) {
        // Each action is an intent back to RadioService with its own request code, 1 to 3, so the
        // three PendingIntents stay separate.
        Intent intent = new Intent(service, RadioService.class).setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(service, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Action(icon, service.getString(title), pendingIntent);
    }
}

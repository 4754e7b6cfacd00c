/*
 * Posts one ongoing countdown notification that shows a given time in the device's time format and
 * opens MainActivity when tapped. getInstance keeps one CountdownNotifier per package name in a
 * shared concurrent map. The constructor creates the notification channel that showCountdown posts
 * to. Repeated showCountdown calls replace the same notification because its id stays fixed.
 */
package app.countdown;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.ui.main_activity.MainActivity;

/**
 * Posts the countdown notification; one instance is kept per package.
 */
public class CountdownNotifier {
    /**
     * Keyed by package name; nothing in this class removes an entry once it is stored.
     */
    public static ConcurrentMap<String, CountdownNotifier>
            instances = new ConcurrentHashMap<>();
    public final NotificationManager notificationManager;
    public final Resources resources;
    public final Context context;
    public final ContextHolder holder;

    public static class ContextHolder {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }

    public CountdownNotifier(Context context) {
        this.notificationManager =
            (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        this.resources = context.getResources();
        // Only the application context is kept, here and in holder, whose context gives the time
        // format; the shared instance outlives the activity that made it.
        this.holder = new ContextHolder(context.getApplicationContext());
        this.context = context.getApplicationContext();
        // Channels exist only from Android O on. The same literal channel id is passed to the
        // builder in showCountdown, so both must change together. The channel's user-visible name
        // is the notification title, and its importance is low.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(new NotificationChannel(
            "PRIMARY_TIMER_CHANNEL_ID", resources.getString(R.string.countdown_notification_title), NotificationManager.IMPORTANCE_LOW));
    }

    /** Shows an ongoing notification with the given time. */
    public void showCountdown(Date date) {
        Context context = this.holder.context;
        // Picks a 12- or 24-hour pattern from the user's system setting, using the application
        // context kept in holder.
        java.text.DateFormat format = DateFormat.
            getTimeFormat (context);
        String time = format.format
            (date);
        String title = resources.getString
            (R.string.countdown_notification_title);
        String text = resources.getString
            (R.string.countdown_notification_text, time);
        Context application =this.context;
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
        // MainActivity. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            application, 0, new Intent(application, MainActivity.class),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder
            builder = new NotificationCompat.Builder(application,
            "PRIMARY_TIMER_CHANNEL_ID");
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setTicker(title);
        builder.setSmallIcon(
            R.mipmap.ic_launcher);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentIntent(pendingIntent);
        // Ongoing and not auto-cancelled, so neither a swipe nor a tap clears it; it stays until
        // it is replaced or cancelled through id 2.
        builder.setOngoing(
            true);
        builder.setAutoCancel(
            false);
        Notification notification = builder.build();
        // With the fixed id 2, each call updates the existing notification rather than adding
        // another.
        notificationManager.notify(2, notification);
    }

    public static CountdownNotifier getInstance(Context context) {
        String key = context.getPackageName();
        // A candidate is built on every call. putIfAbsent stores it only when the key is new;
        // otherwise it returns the stored instance, which is returned at once. A null result means
        // the candidate was stored, and get then fetches it back, so concurrent callers all
        // receive whichever instance was stored first.
        CountdownNotifier countdownNotifier = new CountdownNotifier(context);
        countdownNotifier =
            instances.putIfAbsent(key, countdownNotifier);
        if (countdownNotifier != null) return
            countdownNotifier;
        countdownNotifier = instances.get(key);
        return countdownNotifier;
    }
}

package app.countdown;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.lorneren.canlitv.sleeptimer.SleepTimerReceiver;

/**
 * Schedules the sleep alarm that fires SleepTimerReceiver and keeps its time under PREF_KEY; one instance per package.
 */
public class CountdownAlarm {
    public static final String PREF_KEY = "countdownTime";
    public static ConcurrentMap<String, CountdownAlarm> instances = new ConcurrentHashMap<>();
    public final Context context;
    public final AlarmManager alarmManager;
    public final SharedPreferences preferences;

    public CountdownAlarm(Context context) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.preferences = context.getSharedPreferences("countdown", Context.MODE_PRIVATE);
    }

    public static CountdownAlarm getInstance(Context context) {
        instances.putIfAbsent(context.getPackageName(), new CountdownAlarm(context));
        return instances.get(context.getPackageName());
    }

    /** Sets the alarm for the given wall-clock time; request code 0 and this intent match SleepTimerReceiver's cancel. */
    public void schedule(long atMillis) {
        Intent intent = new Intent(context, SleepTimerReceiver.class);
        alarmManager.set(AlarmManager.RTC_WAKEUP, atMillis,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        preferences.edit().putLong(PREF_KEY, atMillis).apply();
    }
}

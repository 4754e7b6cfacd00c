/*
 * When the countdown alarm fires, clears that alarm's scheduled broadcast, its saved preference
 * entry and notification 2, stops RadioService, then starts MainActivity with an EXIT extra set to
 * true.
 */
package org.lorneren.canlitv.sleeptimer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.countdown.CountdownAlarm;
import app.countdown.CountdownNotifier;

import org.lorneren.canlitv.radio.player.RadioService;
import org.lorneren.canlitv.ui.main_activity.MainActivity;

public class SleepTimerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CountdownAlarm alarm = CountdownAlarm.getInstance(context);
        CountdownNotifier notifier = CountdownNotifier.getInstance(context);
        Intent alarmIntent = new Intent(alarm.context, SleepTimerReceiver.class);
        // AlarmManager cancels by matching the intent's target and the request code, so only an
        // alarm registered for this receiver with request code 0 is cleared.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(alarm.context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        alarm.alarmManager.cancel(pendingIntent);
        // commit() writes the removal synchronously, so it is stored before the service is
        // stopped.
        alarm.preferences.edit().remove(CountdownAlarm.PREF_KEY).commit();
        notifier.notificationManager.cancel(2);
        Log.e("TestClose4","TestClose4");
        context.stopService(new Intent(context, RadioService.class));

        Log.e("TestClose5","TestClose5");
        Intent exitIntent = new Intent(context, MainActivity.class);
        exitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP removes
        // any activities above an existing MainActivity.
        exitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        exitIntent.putExtra("EXIT", true);
        context.startActivity(exitIntent);
        Log.e("TestClose6","TestClose6");
    }

}

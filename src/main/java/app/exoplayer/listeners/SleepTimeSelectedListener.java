package app.exoplayer.listeners;

import android.content.Context;

import app.countdown.CountdownAlarm;
import app.countdown.CountdownNotifier;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;

import java.util.Date;

/**
 * Takes the picked hours and minutes as the time left until sleep: schedules the alarm and shows the countdown
 * notification with the end time.
 */
public final class SleepTimeSelectedListener implements SnapTimePickerDialog.Listener {
  /** Holder context. */
  public final Context context;

  /** Instantiate SleepTimeSelectedListener with holder context. */
  public SleepTimeSelectedListener(Context context) {
    this.context = context;
  }

  @Override
  public final void onTimePicked(int hour, int minute) {
    long time = System.currentTimeMillis() + (hour * 60L + minute) * 60_000L;
    CountdownAlarm.getInstance(context).schedule(time);
    CountdownNotifier.getInstance(context).showCountdown(new Date(time));
  }
}

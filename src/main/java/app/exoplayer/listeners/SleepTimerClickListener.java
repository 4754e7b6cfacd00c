/*
 * Opens a time picker for choosing a sleep time and passes the choice to
 * SleepTimeSelectedListener. The picker's title, labels, colors and interval are set as an
 * argument bundle using the library's keys. It is made non-cancelable and shown through the
 * activity's fragment manager under the tag "tagTimerPicker".
 */
package app.exoplayer.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.akexorcist.snaptimepicker.SnapTimePickerDialog;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class SleepTimerClickListener implements View.OnClickListener {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate SleepTimerClickListener with holder activity. */
  public SleepTimerClickListener(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    SnapTimePickerDialog timePicker = new SnapTimePickerDialog();
    timePicker.setCancelable(false);
    // A DialogFragment has no dialog before it is shown, so this guard normally skips. The
    // fragment-level setCancelable above is what keeps the picker from being dismissed.
    Dialog dialog = timePicker.getDialog();
    if (dialog != null) {
      dialog.setCancelable(false);
    }

    Bundle bundle = new Bundle();
    bundle.putParcelable("com.akexorcist.snaptimepicker.selectable_time_range", null);
    bundle.putParcelable("com.akexorcist.snaptimepicker.preselected_time", null);
    bundle.putBoolean("com.akexorcist.snaptimepicker.is_use_view_model", false);
    bundle.putInt("com.akexorcist.snaptimepicker.title", R.string.sleepTimeTitle);
    bundle.putInt("com.akexorcist.snaptimepicker.prefix", R.string.hour);
    bundle.putInt("com.akexorcist.snaptimepicker.suffix", R.string.minute);
    bundle.putInt("com.akexorcist.snaptimepicker.title_color", R.color.primaryTextColor);
    bundle.putInt("com.akexorcist.snaptimepicker.theme_color", -1);
    bundle.putInt("com.akexorcist.snaptimepicker.negative_button_text", -1);
    bundle.putInt("com.akexorcist.snaptimepicker.positive_button_text", -1);
    bundle.putInt("com.akexorcist.snaptimepicker.negative_button_color", R.color.primaryTextColor);
    bundle.putInt("com.akexorcist.snaptimepicker.positive_button_color", R.color.primaryTextColor);
    bundle.putBoolean("com.akexorcist.snaptimepicker.button_text_all_caps", true);
    bundle.putInt("com.akexorcist.snaptimepicker.time_interval", 1);
    timePicker.setArguments(bundle);

    // The listener is set after the arguments and before show(), so it is in place by the time the
    // user confirms a time.
    timePicker.setListener(new SleepTimeSelectedListener(activity));
    timePicker.show(activity.getSupportFragmentManager(), "tagTimerPicker");
  }
}

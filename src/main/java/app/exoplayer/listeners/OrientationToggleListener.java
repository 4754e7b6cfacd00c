/*
 * Flips the screen orientation on each tap. When the current configuration is portrait it requests
 * landscape; any other value, including undefined, requests portrait.
 */
package app.exoplayer.listeners;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class OrientationToggleListener implements View.OnClickListener {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate OrientationToggleListener with holder activity. */
  public OrientationToggleListener(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The sensor variants let the device pick either direction within the requested landscape or
    // portrait orientation.
    activity.setRequestedOrientation(
        activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
            ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
  }
}

/*
 * Forwards a tap on whatever view it is attached to into the holder activity's onBackPressed(), so
 * the control acts like the system back key.
 */
package app.exoplayer.listeners;

import android.view.View;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class BackClickListener implements View.OnClickListener {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate BackClickListener with holder activity. */
  public BackClickListener(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}

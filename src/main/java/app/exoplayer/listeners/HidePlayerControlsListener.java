/*
 * Hides the player controller layout when tapped. It uses GONE, so the layout also stops taking
 * space, and nothing in this class shows it again.
 */
package app.exoplayer.listeners;

import android.view.View;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class HidePlayerControlsListener implements View.OnClickListener {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate HidePlayerControlsListener with holder activity. */
  public HidePlayerControlsListener(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.controllerLayout.setVisibility(View.GONE);
  }
}

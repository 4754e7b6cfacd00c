package app.exoplayer.listeners;

import android.view.View;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

/**
 * Pause button handler that acts on the activity's player.
 */
public final class PauseClickListener implements View.OnClickListener {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate PauseClickListener with holder activity. */
  public PauseClickListener(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Any exception, including one from a null player, is swallowed, so the tap does nothing.
    try {
      activity.player.setPlayWhenReady(false);

      activity.player.getPlaybackState();
    } catch (Exception ignored) {
    }
  }
}

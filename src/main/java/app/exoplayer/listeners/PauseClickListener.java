package app.exoplayer.listeners;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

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
    // Any exception, including one from a null or differently typed player, is swallowed, so the
    // tap does nothing.
    try {
      ((SimpleExoPlayer) activity.player).setPlayWhenReady(false);

      ((SimpleExoPlayer) activity.player).getPlaybackState();
    } catch (Exception ignored) {
    }
  }
}

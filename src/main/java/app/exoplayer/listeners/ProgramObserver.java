package app.exoplayer.listeners;

import androidx.lifecycle.Observer;

import java.util.List;

import org.lorneren.canlitv.networking.models.TimeLineItem;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

/**
 * Shows the loaded timeline rows in the player's timeline list.
 */
public final class ProgramObserver implements Observer<List<TimeLineItem>> {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate ProgramObserver with holder activity. */
  public ProgramObserver(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(List<TimeLineItem> items) {
    if (items != null) {
      activity.timelineRecyclerView.setAdapter(new TimeLineAdapter(items));
    }
  }
}

/*
 * Picks the program for the selected channel and starts loading its timeline. A program is taken
 * first if its title contains the channel name, or the name contains the title, ignoring case.
 * Otherwise a random program is taken. A null or empty list closes the activity.
 */
package app.exoplayer.listeners;

import java.util.List;
import io.reactivex.functions.Consumer;
import java.util.Random;

import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class ChannelProgramCallback implements Consumer<List<ChannelProgram>> {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Selected channel. */
  public final Channel channel;

  /** Instantiate ChannelProgramCallback with holder activity. */
  public ChannelProgramCallback(ExoPlayerActivity activity, Channel channel) {
    this.activity = activity;
    this.channel = channel;
  }

  @Override
  public final void accept(List<ChannelProgram> programs) {
    if (programs == null || programs.isEmpty()) {
      activity.finish();
      return;
    }

    // Only the first match in list order is kept. For example, a channel named "Spor" matches a
    // title "Spor HD", and the loop stops there.
    for (ChannelProgram p : programs) {
      if (p.getTitle().toLowerCase().contains(channel.getCHANNEL_NAME().toLowerCase())
          || channel.getCHANNEL_NAME().toLowerCase().contains(p.getTitle().toLowerCase())) {
        activity.currentProgram = p;
        break;
      }
    }

    // The check reads the activity field rather than a local result. So a program already stored
    // before this call is kept when nothing matches, and the random pick is skipped.
    if (activity.currentProgram == null) {
      activity.currentProgram = programs.get(new Random().nextInt(programs.size()));
    }

    activity.timelineViewModel.loadTimeline(activity.currentProgram.getId(), 1);
    activity.timelineViewModel.timeline.observe(activity, new ProgramObserver(activity));
  }
}

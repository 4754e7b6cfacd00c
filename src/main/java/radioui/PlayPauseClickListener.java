package radioui;

import android.view.View;

import org.lorneren.canlitv.radio.RadioMainActivity;

/**
 * The player bar's button: plays, pauses or resumes the current station through the controller.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final RadioMainActivity activity;

    public PlayPauseClickListener(RadioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentStation != null) {
            activity.player.playStation(activity.currentStation);
        }
    }
}

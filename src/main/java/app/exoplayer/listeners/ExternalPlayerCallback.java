package app.exoplayer.listeners;

import android.content.Intent;
import android.net.Uri;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

/**
 * Handles the outcome of a q7 request. Two callbacks open the channel's stream URL in an external
 * app, and g() forwards to the listener.
 */
public class ExternalPlayerCallback extends q7.a_2 {

    /** Holder activity. */
    public final ExoPlayerActivity activity;

    /** Holder listener. */
    public final q7.h_2 listener;

    /** Instantiate ExternalPlayerCallback with holder activity and listener. */
    public ExternalPlayerCallback(ExoPlayerActivity activity, q7.h_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void a() {
        // The dialog is dismissed only while the activity is not finishing.
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        // Throws ActivityNotFoundException when no app can view the URL.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(activity.channel.getCHANNEL_STREAM_URL()));
        activity.startActivity(intent);
    }

    @Override
    public void c(int errorCode) {
        // Every error code takes the same path as a().
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(activity.channel.getCHANNEL_STREAM_URL()));
        activity.startActivity(intent);
    }

    @Override
    public void g() {
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        listener.e();
    }
}

package app.exoplayer.listeners;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

/**
 * Handles the outcome of an interstitial request. Two callbacks open the channel's stream URL in an external
 * app, and onAdLoaded() shows the ad.
 */
public class ExternalPlayerCallback extends AdListener {

    /** Holder activity. */
    public final ExoPlayerActivity activity;

    /** Holder listener. */
    public final InterstitialAd listener;

    /** Instantiate ExternalPlayerCallback with holder activity and listener. */
    public ExternalPlayerCallback(ExoPlayerActivity activity, InterstitialAd listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        // The dialog is dismissed only while the activity is not finishing.
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        // Throws ActivityNotFoundException when no app can view the URL.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(activity.channel.getCHANNEL_STREAM_URL()));
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every error code takes the same path as onAdClosed().
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(activity.channel.getCHANNEL_STREAM_URL()));
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        listener.show();
    }
}

package app.exoplayer.listeners;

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
        // With no app to view the URL, the activity says so.
        activity.viewStream();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every error code takes the same path as onAdClosed().
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        activity.viewStream();
    }

    @Override
    public void onAdLoaded() {
        if (!activity.isFinishing()) activity.loadingDialog.dismiss();
        listener.show();
    }
}

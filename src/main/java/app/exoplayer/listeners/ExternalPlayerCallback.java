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

    /** The interstitial whose outcome this handles. */
    public final InterstitialAd interstitialAd;

    /** Instantiate ExternalPlayerCallback with holder activity and interstitial. */
    public ExternalPlayerCallback(ExoPlayerActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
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
        interstitialAd.show();
    }
}

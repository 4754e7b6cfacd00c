package adlisteners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;
import org.lorneren.canlitv.ui.splash.SplashActivity;

/**
 * Finishes the ad flow of a notification launch; a close or a failure opens ExoPlayerActivity on
 * channelId.
 */
public class ChannelAdLoadListener extends AdListener {
    public final SplashActivity activity;
    public final InterstitialAd interstitialAd;
    public final int channelId;

    public ChannelAdLoadListener(SplashActivity activity, InterstitialAd interstitialAd, int channelId) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.channelId = channelId;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity.getApplicationContext(), ExoPlayerActivity.class);
        intent.putExtra("channel", channelId);
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(activity.getApplicationContext(), ExoPlayerActivity.class);
        intent.putExtra("channel", channelId);
        activity.startActivity(intent);
    }

    /**
     * On load the ad is shown; the player opens in onAdClosed.
     */
    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }
}

// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x, not served): a full-screen ad that never fills.
// loadAd reports "no fill" through onAdFailedToLoad on the main looper, so the app goes on without an ad; only a
// test's own call drives onAdLoaded/show/onAdClosed (through getAdListener() of the last ad made: lastCreated()).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static InterstitialAd last;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context) {
        this.context = context;
        last = this;
    }

    /** The ad made last, for a test to drive. */
    public static InterstitialAd lastCreated() {
        return last;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows a loaded ad: onAdOpened follows. A test marks the ad loaded with onAdLoaded(). */
    public void show() {
        if (loaded && adListener != null) {
            showing = true;
            adListener.onAdOpened();
        }
    }

    /** What the SDK does when an ad arrives: marks it loaded and tells the listener. For tests. */
    public void onAdLoaded() {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** What the SDK does when the user closes the ad. For tests. */
    public void onAdClosed() {
        showing = false;
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}

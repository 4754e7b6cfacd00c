// Stand-in for the native ad controller of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.view.View;

// No native ad is shown here, so the views have nothing to be tracked for.
public class NativeAdController {
    public void onNoClickableView() {
    }

    public void registerView(View view, AdViewClickHandler clickHandler) {
    }

    public void attachView(View view, AdViewClickHandler clickHandler) {
    }
}

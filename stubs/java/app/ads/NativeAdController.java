// Stand-in for the native ad controller of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.view.View;

// Keeps the view it is given; noClickableView records that none was found.
public class NativeAdController {
    public View view;
    public AdViewClickHandler clickHandler;
    public boolean noClickableView;

    public void onNoClickableView() {
        noClickableView = true;
    }

    public void registerView(View view, AdViewClickHandler clickHandler) {
        this.view = view;
        this.clickHandler = clickHandler;
    }

    public void attachView(View view, AdViewClickHandler clickHandler) {
        registerView(view, clickHandler);
    }
}

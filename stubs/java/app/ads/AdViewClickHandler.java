// Stand-in for the click handler of a registered native ad view of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.view.View;

public class AdViewClickHandler {
    public AdViewClickHandler(AdViewRegistry registry, View view) {
    }
}

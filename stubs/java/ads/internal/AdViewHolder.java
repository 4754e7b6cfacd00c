// Stand-in for the ad view holder that the click listeners read of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

import app.ads.ClickTracker;

public class AdViewHolder {
    public ClickTracker clickTracker;
}

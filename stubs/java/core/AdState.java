// Stand-in for the ad manager state of the Google Mobile Ads SDK (play-services-ads, not served).
package core;

import android.view.View;

public class AdState {
    public View customView;
    public Object currentAd;
}

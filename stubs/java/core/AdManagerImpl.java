// Stand-in for the ad manager of the Google Mobile Ads SDK (play-services-ads, not served).
package core;

import app.ads.RenderedAdEvent;

// No ad is shown here, so events, impressions and clicks have nothing to report to.
public class AdManagerImpl extends AdController {
    public final AdState state = new AdState();

    public void dispatchEvent(RenderedAdEvent event) {
    }

    public void handleImpression() {
    }

    public void handleClick() {
    }

    public void onClickHandled() {
    }
}

// Stand-in for the ad manager of the Google Mobile Ads SDK (play-services-ads, not served).
package core;

import java.util.ArrayList;
import java.util.List;

import app.ads.RenderedAdEvent;

// Keeps the events it dispatches and counts impressions and clicks.
public class AdManagerImpl extends AdController {
    public final AdState state = new AdState();
    public final List<RenderedAdEvent> events = new ArrayList<RenderedAdEvent>();
    public int impressions;
    public int clicks;

    public void dispatchEvent(RenderedAdEvent event) {
        events.add(event);
    }

    public void handleImpression() {
        impressions++;
    }

    public void handleClick() {
        clicks++;
    }

    public void onClickHandled() {
    }
}

// Stand-in for the clicked flag of an ad view of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

public class ClickState {
    public boolean clicked;
}

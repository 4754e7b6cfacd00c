// Stand-in for the rendered ad event of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class RenderedAdEvent {
    public final Object ad;

    public RenderedAdEvent(Object ad) {
        this.ad = ad;
    }
}

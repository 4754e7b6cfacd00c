// Stand-in for an SDK event with its payload of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class AdEvent {
    public Object payload;
}

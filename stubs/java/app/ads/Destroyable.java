// Stand-in for a destroyable resource of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public interface Destroyable {
    void destroy();
}

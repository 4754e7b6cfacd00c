// Stand-in for an SDK type (only passed around here) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public interface CustomClickHandler {
}

// Stand-in for an SDK callback type (only passed around here) of the Google Mobile Ads SDK (play-services-ads, not served).
package callback;

public interface PublisherCallback {
}

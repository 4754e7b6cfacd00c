// Stand-in for an ad that AdRefreshScheduler refreshes of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

public interface RefreshableAd {
}

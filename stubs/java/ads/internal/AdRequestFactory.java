// Stand-in for the ad request factory handed to AdRequestManager of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

public class AdRequestFactory {
}

// Stand-in for the ad controller base of the Google Mobile Ads SDK (play-services-ads, not served).
package core;

public class AdController {
}

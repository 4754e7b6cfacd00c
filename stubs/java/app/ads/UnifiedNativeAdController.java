// Stand-in for the unified native ad controller of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class UnifiedNativeAdController extends NativeAdController {
}

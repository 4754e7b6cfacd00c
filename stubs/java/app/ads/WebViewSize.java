// Stand-in for the ad web view size of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class WebViewSize {
    public static WebViewSize defaultSize() {
        return new WebViewSize();
    }
}

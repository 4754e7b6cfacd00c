// Stand-in for the request configuration built by RequestBuilder of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

// Nothing reads the configuration here.
public class RequestConfig {
    public RequestConfig(RequestBuilder builder, Object unused) {
    }
}

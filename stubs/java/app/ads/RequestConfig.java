// Stand-in for the request configuration built by RequestBuilder of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class RequestConfig {
    public final String adUnitId;
    public final String mediationId;
    public final int maxAdCount;
    public final long timeoutMillis;

    public RequestConfig(RequestBuilder builder, Object unused) {
        this.adUnitId = builder.adUnitId;
        this.mediationId = builder.mediationId;
        this.maxAdCount = builder.maxAdCount;
        this.timeoutMillis = builder.timeoutMillis;
    }
}

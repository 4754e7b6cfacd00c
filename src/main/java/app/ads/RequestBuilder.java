/*
 * Holds request fields that callers set directly; build then turns the builder into a
 * RequestConfig.
 */
package app.ads;

public final class RequestBuilder {
    public String adUnitId;
    public String mediationId;
    public int maxAdCount;
    public long timeoutMillis;

    public final RequestConfig build() {
        return new RequestConfig(this, null);
    }
}

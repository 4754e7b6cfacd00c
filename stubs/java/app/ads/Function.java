// Stand-in for the SDK function interface of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public interface Function {
    Object apply(Object object);
}

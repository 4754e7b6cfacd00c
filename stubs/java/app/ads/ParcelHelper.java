// Stand-in for the SDK parcel helper of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();
}

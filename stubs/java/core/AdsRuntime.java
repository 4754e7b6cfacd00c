// Stand-in for the SDK runtime start-up of the Google Mobile Ads SDK (play-services-ads, not served).
package core;

// There is no SDK runtime to start here.
public final class AdsRuntime {
    public static void ensureInitialized() {
    }
}

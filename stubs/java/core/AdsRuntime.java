// Stand-in for the SDK runtime start-up of the Google Mobile Ads SDK (play-services-ads, not served).
package core;

public final class AdsRuntime {
    public static boolean initialized;

    public static void ensureInitialized() {
        initialized = true;
    }
}

// Stand-in for the future helpers of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// A failed, interrupted or late future gives the fallback.
public final class FutureHelper {
    public static String getOrDefault(Future<String> future, String fallback) {
        try {
            return future.get();
        } catch (Exception e) {
            return fallback;
        }
    }

    public static String getWithTimeout(Future<String> future, String fallback, long timeout, TimeUnit unit) {
        try {
            return future.get(timeout, unit);
        } catch (Exception e) {
            return fallback;
        }
    }
}

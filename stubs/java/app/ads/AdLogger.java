// Stand-in for the SDK client log of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.util.Log;

public final class AdLogger {
    public static void log(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}

// Stand-in for the SDK log of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}

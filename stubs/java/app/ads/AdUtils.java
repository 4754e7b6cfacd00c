// Stand-in for the SDK utilities (main handler, user agent) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.os.Handler;
import android.os.Looper;

public class AdUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object userAgentLock = new Object();
    public String userAgent;

    public static String getFallbackUserAgent() {
        return System.getProperty("http.agent");
    }
}

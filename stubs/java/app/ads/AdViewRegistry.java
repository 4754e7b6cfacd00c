// Stand-in for the native ad view registry of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdViewRegistry {
    // the keys tried in order; callers set them before registering views
    public static String[] viewKeys = new String[0];
    public final Object lock = new Object();
    public final Map<String, WeakReference<View>> views = new HashMap<String, WeakReference<View>>();
}

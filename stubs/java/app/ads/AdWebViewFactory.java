// Stand-in for the ad web view factory of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.content.Context;

// Only the context is needed to build the view here; the other arguments configure the SDK's tracking.
public final class AdWebViewFactory {
    public static AdWebView create(Context context, WebViewSize size, String type, boolean flag1, boolean flag2, Object clientInfo,
            String responseId, Object tracker, Object unused, Object webViewOptions, Object metadata) {
        return new AdWebView(context);
    }
}

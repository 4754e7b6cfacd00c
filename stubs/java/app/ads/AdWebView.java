// Stand-in for the ad web view of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebView extends WebView {
    private final AdClient adClient = new AdClient();

    public AdWebView(Context context) {
        super(context);
        setWebViewClient(adClient);
    }

    public AdClient getAdClient() {
        return adClient;
    }

    // Runs the load listener once a page has loaded.
    public static class AdClient extends WebViewClient {
        private Runnable loadListener;

        public void setLoadListener(Runnable loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadListener != null) {
                loadListener.run();
            }
        }
    }
}

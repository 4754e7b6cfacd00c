// Stand-in for the listener that hands a loaded OMID web view to its result of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

public class OmidLoadListener implements Runnable {
    public final ResultHolder holder;
    public final AdWebView webView;

    public OmidLoadListener(ResultHolder holder, AdWebView webView) {
        this.holder = holder;
        this.webView = webView;
    }

    @Override
    public void run() {
        holder.set(webView);
    }
}

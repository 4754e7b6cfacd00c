package app.ads;

import android.content.Context;

import java.util.Objects;

import core.AdsRuntime;

/**
 * Builds a WebView for the given HTML and reports through the listener.
 */
public final class OmidWebViewLoader implements Runnable {
    public final ResultHolder listener;
    public final RefreshTask config;
    public final String html;

    public OmidWebViewLoader(RefreshTask refreshTask, ResultHolder listener, String html) {
        this.config = refreshTask;
        this.listener = listener;
        this.html = html;
    }

    @Override
    public final void run() {
        RefreshTask refreshTask = this.config;
        ResultHolder listener = this.listener;
        String html = this.html;
        // This check sits outside the try, so a null task throws to the caller instead of reaching
        // the listener.
        Objects.requireNonNull(refreshTask);
        try {
            AdsRuntime.ensureInitialized();
            Context context = refreshTask.context;
            AdWebView webView = AdWebViewFactory.create(context, WebViewSize.defaultSize(), "native-omid", false, false, refreshTask.clientInfo, refreshTask.configuration.response.responseId, refreshTask.tracker, null, refreshTask.settings.webViewOptions, refreshTask.configuration.metadata);
            // The load listener is attached before loadData, so it is already in place when
            // loading starts.
            webView.getAdClient().setLoadListener(new OmidLoadListener(listener, webView));
            webView.loadData(html, "text/html", "UTF-8");
        } catch (Exception e) {
            listener.set(null);
            AdLogger.log("", e);
        }
    }
}

/*
 * Runnable that builds a default-sized web view tagged native-omid from the refresh task's
 * settings and loads the given HTML into it as UTF-8 text/html. The result holder is passed to an
 * OmidLoadListener attached to that view. If any setup step throws, the holder is set to null and
 * the error is logged.
 */
package app.ads;

import java.util.Objects;

import core.AdsRuntime;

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
        Objects.requireNonNull(this.config);
        try {
            AdsRuntime.ensureInitialized();
            AdWebView webView = AdWebViewFactory.create(this.config.context, WebViewSize.defaultSize(), "native-omid", false, false, this.config.clientInfo, this.config.configuration.response.responseId, this.config.tracker, null, this.config.settings.webViewOptions, this.config.configuration.metadata);
            webView.getAdClient().setLoadListener(new OmidLoadListener(this.listener, webView));
            webView.loadData(this.html, "text/html", "UTF-8");
        } catch (Exception e) {
            this.listener.set(null);
            AdLogger.log("", e);
        }
    }
}

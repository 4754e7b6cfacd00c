// Stand-in for the native ad task that OmidWebViewLoader reads (not ads.internal.RefreshTask) of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.content.Context;

public class RefreshTask {
    public Context context;
    public Object clientInfo;
    public Object tracker;
    public final Configuration configuration = new Configuration();
    public final Settings settings = new Settings();

    public static class Configuration {
        public final Response response = new Response();
        public Object metadata;
    }

    public static class Response {
        public String responseId;
    }

    public static class Settings {
        public Object webViewOptions;
    }
}

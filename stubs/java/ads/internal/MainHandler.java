// Stand-in for the main-thread handler wrapper of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

import android.os.Handler;

public final class MainHandler {
    public final Handler handler;

    public MainHandler(Handler handler) {
        this.handler = handler;
    }
}

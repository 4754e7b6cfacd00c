// Stand-in for the ad manager whose state holds the remote listeners of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

import java.util.HashMap;
import java.util.Map;

import app.ads.CallbackListener;
import app.ads.RemoteAdListener;

public class AdManagerService {
    public final State adState = new State();

    public static final class State {
        public RemoteAdListener remoteListener;
        public final Map<String, CallbackListener> resultListeners = new HashMap<String, CallbackListener>();
    }

    // No ad is shown here, so a result has nothing to update.
    public void handleResult(Object result) {
    }
}

/*
 * Runs one of three jobs chosen by taskType, casting target and data to the types that job needs.
 * ON_APP_EVENT forwards an app event to the result listener registered under the event's name.
 * SET_USER_AGENT reads the WebView user agent into the AdUtils target under its lock and wakes any
 * threads waiting on that lock. Any other value finds the first registered view in the
 * AdViewRegistry and hands it, with a click handler, to a native ad controller.
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.ads.AdAppEvent;
import app.ads.AdLog;
import app.ads.AdUtils;
import app.ads.AdViewClickHandler;
import app.ads.AdViewRegistry;
import app.ads.NativeAdController;
import app.ads.UnifiedNativeAdController;

public final class TaskRunnable implements Runnable {

    public static final int ON_APP_EVENT = 0;
    public static final int SET_USER_AGENT = 1;

    /**
     * Its type depends on taskType: AdManagerService for ON_APP_EVENT, AdUtils for SET_USER_AGENT,
     * and AdViewRegistry otherwise.
     */
    public final Object target;
    public final Object data;
    public final int taskType;

    /**
     * Callers must pair target and data with the matching taskType. A mismatch surfaces only in
     * run, as a ClassCastException.
     */
    public TaskRunnable(Object target, Object data, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (taskType) {

            case ON_APP_EVENT:
                try {
                    String eventName = ((AdAppEvent) data).getName();
                    ((AdManagerService) target).adState.resultListeners.get(eventName).onResult((AdAppEvent) data);

                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;

            case SET_USER_AGENT:
                // Holding userAgentLock is required for the notifyAll below, which otherwise
                // throws IllegalMonitorStateException.
                synchronized (((AdUtils) target).userAgentLock) {

                    AdUtils utils = (AdUtils) target;
                    Context context = (Context) data;

                    String userAgent;
                    try {
                        // Any Throwable from creating the WebView or reading its settings falls
                        // back to AdUtils.getFallbackUserAgent, so userAgent is still set.
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable th) {
                        userAgent = AdUtils.getFallbackUserAgent();
                    }
                    utils.userAgent = userAgent;

                    // Wakes threads waiting on this lock once userAgent has a value.
                    utils.userAgentLock.notifyAll();
                }
                break;

            default:
                AdViewRegistry registry = (AdViewRegistry) target;
                NativeAdController controller = (NativeAdController) data;

                synchronized (registry.lock) {
                    // first registered view among the known keys
                    View view = null;
                    // Keys are checked in viewKeys order, and the first key with an entry wins
                    // even if its referent has been cleared, which leaves view null.
                    String[] keys = AdViewRegistry.viewKeys;
                    int length = keys.length;
                    int i = 0;
                    while (i < length) {
                        WeakReference<View> weakReference = registry.views.get(keys[i]);

                        if (weakReference != null) {
                            view = weakReference.get();
                            break;
                        }
                        i++;
                    }
                    // A null view or one that is not a FrameLayout calls onNoClickableView, and
                    // break exits the switch and releases the lock.
                    if (!(view instanceof FrameLayout)) {
                        controller.onNoClickableView();
                        break;
                    }

                    AdViewClickHandler clickHandler = new AdViewClickHandler(registry, view);

                    // A UnifiedNativeAdController gets registerView, and any other controller gets
                    // attachView, each with the same click handler.
                    if (controller instanceof UnifiedNativeAdController) {
                        controller.registerView(view, clickHandler);
                    } else {
                        controller.attachView(view, clickHandler);
                    }
                    return;

                }
        }

    }

}

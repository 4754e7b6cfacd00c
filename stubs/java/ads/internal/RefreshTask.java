// Stand-in for the refresh runnable of AdRefreshScheduler of the Google Mobile Ads SDK (play-services-ads, not served).
package ads.internal;

import java.lang.ref.WeakReference;

// Ends the scheduled refresh, so the scheduler takes the next one.
public final class RefreshTask implements Runnable {
    public final AdRefreshScheduler scheduler;

    public RefreshTask(AdRefreshScheduler scheduler, WeakReference ad) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.refreshScheduled = false;
    }
}

/*
 * Schedules at most one delayed ad refresh at a time by posting a RefreshTask to the main-thread
 * handler. The task reaches the ad only through a weak reference. scheduleRefresh records the
 * request and delay and posts the task unless the scheduler is paused. While a refresh is
 * scheduled, further calls are ignored with a warning.
 */
package ads.internal;

import java.lang.ref.WeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.AdLog;
import app.ads.AdRequestParcel;
import app.ads.AdUtils;
import app.ads.InternalApi;

@ParametersAreNonnullByDefault
@InternalApi
public final class AdRefreshScheduler {
   public final RefreshTask refreshTask;
   public boolean refreshScheduled;
   public final MainHandler handler;
   public boolean paused;
   public AdRequestParcel pendingAd;
   public long refreshDelayMs = 0L;

   public AdRefreshScheduler(RefreshableAd ad) {
      this.handler = new MainHandler(AdUtils.mainHandler);
      this.refreshScheduled = false;
      this.paused = false;

      // A weak reference does not keep the ad from being garbage collected while a refresh is
      // pending.
      WeakReference reference = new WeakReference(ad);
      this.refreshTask = new RefreshTask(this, reference);
   }

   public final void scheduleRefresh(AdRequestParcel request, long delayMs) {
      if (this.refreshScheduled) {
         AdLog.warn("An ad refresh is already scheduled.");
      } else {
         this.pendingAd = request;
         this.refreshScheduled = true;
         this.refreshDelayMs = delayMs;
         // When paused, the request, delay and scheduled flag are still recorded, but nothing is
         // posted.
         if (!this.paused) {
            AdLog.info("Scheduling ad refresh " + delayMs + " milliseconds from now.");
            this.handler.handler.postDelayed(this.refreshTask, delayMs);
         }

      }
   }

}

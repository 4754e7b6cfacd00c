/*
 * Defers an AdRequestManager.loadAd call with a code chosen by the caller. The load runs while
 * holding the manager's lock, so it is serialized with other work synchronized on that lock.
 */
package ads.internal;

import app.ads.AdRequestParcel;

public final class AdLoadWithCodeRunnable implements Runnable {
   public final int errorCode;
   public final AdRequestManager owner;
   public final AdRequestParcel request;

   public AdLoadWithCodeRunnable(AdRequestManager owner, AdRequestParcel request, int errorCode) {
      this.owner = owner;
      this.request = request;
      this.errorCode = errorCode;
   }

   @Override
   public final void run() {
      synchronized(this.owner.lock) {
         AdRequestManager.loadAd(this.owner, this.request, this.errorCode);
      }
   }

}

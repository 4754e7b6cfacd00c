/*
 * Runs an ad load for one request while holding the manager's lock. It uses the alternate loader
 * only when the ALTERNATE_LOAD_ENABLED flag is on and the manager has one, and otherwise calls
 * loadAd with code 1.
 */
package ads.internal;

import java.util.Objects;

import app.ads.AdFlags;
import app.ads.AdRequestParcel;
import app.ads.AdSettings;

public final class AdLoadRunnable implements Runnable {
   public final AdRequestManager owner;
   public final AdRequestParcel request;

   public AdLoadRunnable(AdRequestManager owner, AdRequestParcel request) {
      this.owner = owner;
      this.request = request;
   }

   @Override
   public final void run() {
      synchronized(this.owner.lock) {
         Objects.requireNonNull(this.owner);

         // If the flag is on but alternateLoader is null, the load falls through to the standard
         // path.
         if (AdSettings.get().getValue(AdFlags.ALTERNATE_LOAD_ENABLED).booleanValue() && this.owner.alternateLoader != null) {
            AdRequestManager.loadAlternate(this.owner, this.request);
         } else {
            AdRequestManager.loadAd(this.owner, this.request, 1);
         }
      }
   }

}

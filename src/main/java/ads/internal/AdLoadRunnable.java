package ads.internal;

import java.util.Objects;

import app.ads.AdFlags;
import app.ads.AdRequestParcel;
import app.ads.AdSettings;
import app.ads.SettingFlag;

public final class AdLoadRunnable implements Runnable {
   public final AdRequestManager owner;
   public final AdRequestParcel request;

   public AdLoadRunnable(AdRequestManager owner, AdRequestParcel request) {
      this.owner = owner;
      this.request = request;
   }

   @Override
   public final void run() {
      // Holds the manager's lock, the same one AdLoadWithCodeRunnable takes, so loads started by
      // these runnables never overlap.
      synchronized(this.owner.lock) {
         AdRequestManager checkedOwner = this.owner;
         Objects.requireNonNull(checkedOwner);
         SettingFlag<Boolean> flag = AdFlags.ALTERNATE_LOAD_ENABLED;

         AdRequestManager target;
         int useAlternate;
         // The alternate loader is used only when the flag is on and a loader is set. Otherwise
         // the standard load runs with code 1.
         if ((AdSettings.get().getValue(flag).booleanValue()) && checkedOwner.alternateLoader != null) {
            useAlternate = 1;
         } else {
            useAlternate = 0;
         }

         target = this.owner;
         if (useAlternate != 0) {
             AdRequestManager.loadAlternate(target, this.request);
         } else {
             AdRequestManager.loadAd(target, this.request, 1);
         }
      }
   }

}

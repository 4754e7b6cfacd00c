/*
 * Finds the result listener registered under type in the owner's state and passes it the event
 * payload cast to AdResult. Remote failures are logged, not rethrown.
 */
package ads.internal;

import android.os.RemoteException;

import app.ads.AdEvent;
import app.ads.AdLog;
import app.ads.AdResult;

public final class RemoteEventRunnable implements Runnable {
   public final AdEvent event;
   public final AdManagerService owner;
   public final String type;

   public RemoteEventRunnable(AdManagerService owner, String type, AdEvent event) {
      this.owner = owner;
      this.type = type;
      this.event = event;
   }

   @Override
   public final void run() {
      try {
         // The cast requires the event payload to be an AdResult.
         this.owner.adState.resultListeners.get(this.type).onResult((AdResult)this.event.payload);
      } catch (RemoteException e) {
         AdLog.error("#007 Could not call remote method.", e);
      }

   }
}

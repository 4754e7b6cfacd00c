/*
 * Delivers an ad response to the owner's remote listener, then passes the response's result to the
 * owner's handleResult. If no remote listener is set, it does nothing.
 */
package ads.internal;

import android.os.RemoteException;

import app.ads.AdLog;
import app.ads.AdResponse;
import app.ads.RemoteAdListener;

public final class RemoteCallRunnable implements Runnable {
   public final AdManagerService owner;
   public final AdResponse response;

   public RemoteCallRunnable(AdManagerService owner, AdResponse response) {
      this.owner = owner;
      this.response = response;
   }

   @Override
   public final void run() {
      try {
         RemoteAdListener listener = this.owner.adState.remoteListener;
         if (listener != null) {
            listener.onAdResponse(this.response);
            // This runs only after onAdResponse returns. A RemoteException from the listener skips
            // it and is logged instead.
            this.owner.handleResult(this.response.getResult());
         }
      } catch (RemoteException e) {
         AdLog.error("#007 Could not call remote method.", e);
      }

   }
}

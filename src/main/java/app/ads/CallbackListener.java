/*
 * Binder interface through which a CallbackResult is delivered to a listener.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface CallbackListener extends IInterface {
    void onResult(CallbackResult result) throws RemoteException;
}

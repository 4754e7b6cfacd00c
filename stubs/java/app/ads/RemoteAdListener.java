// Stand-in for the remote ad listener binder interface of the Google Mobile Ads SDK (play-services-ads, not served).
package app.ads;

import android.os.RemoteException;

public interface RemoteAdListener {
    void onAdResponse(AdResponse response) throws RemoteException;
}

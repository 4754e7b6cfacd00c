package app.ads;

import android.os.IInterface;

/**
 * Receives one result per callback through onResult.
 */
public interface CallbackListener extends IInterface {
    void onResult(CallbackResult result);
}

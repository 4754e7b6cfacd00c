package radioui;

import android.util.Log;

import hotchemi.android.rate.OnClickButtonListener;

/**
 * Listener of the rate-the-app dialog's buttons.
 */
public final class AdCallbacks implements OnClickButtonListener {
    public static final AdCallbacks INSTANCE = new AdCallbacks();

    @Override
    public void onClickButton(int which) {
        Log.d("RateDialog", "" + which);
    }
}

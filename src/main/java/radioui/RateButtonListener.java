/*
 * Logs the number of each pressed button of the rate dialog under the tag RateDialog, through one
 * shared instance.
 */
package radioui;

import android.util.Log;

import hotchemi.android.rate.OnClickButtonListener;

/**
 * Listener of the rate-the-app dialog's buttons.
 */
public final class RateButtonListener implements OnClickButtonListener {
    public static final RateButtonListener INSTANCE = new RateButtonListener();

    @Override
    public void onClickButton(int which) {
        Log.d("RateDialog", "" + which);
    }
}

/*
 * Handles retry on the splash error dialog by starting a new config request through fetchConfig
 * and then dismissing the dialog; the request's outcome arrives later as a new state.
 */
package org.lorneren.canlitv.ui.splash;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.fetchConfig();
        dialogInterface.dismiss();
    }
}

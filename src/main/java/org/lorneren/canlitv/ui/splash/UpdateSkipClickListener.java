/*
 * Handles Not now on the optional update dialog by skipping the update and going on into
 * MainActivity, the same exit the splash takes on success.
 */
package org.lorneren.canlitv.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;

import org.lorneren.canlitv.ui.main_activity.MainActivity;

import ads.config.AdsPrefs;

public class UpdateSkipClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public UpdateSkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The negated isEmil goes to AdsPrefs.setEnabled before MainActivity starts, as on every
        // other exit to it.
        AdsPrefs.setEnabled(activity.getApplicationContext(), !activity.isEmil);
        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(mainIntent);
    }
}

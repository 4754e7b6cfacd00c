/*
 * Handles OK on the optional update dialog: it passes the negated isEmil to AdsPrefs.setEnabled
 * and opens MainActivity, and when updateUrl is non-empty it also opens that link.
 */
package org.lorneren.canlitv.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.lorneren.canlitv.ui.main_activity.MainActivity;

import ads.config.AdsPrefs;

public class UpdateOkClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public UpdateOkClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // MainActivity is started before the view intent, so the link is opened last; a null or
        // empty updateUrl skips the link and opens only MainActivity.
        if (activity.updateUrl != null && !activity.updateUrl.isEmpty()) {
            AdsPrefs.setEnabled(activity.getApplicationContext(), !activity.isEmil);
            Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(mainIntent);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.updateUrl));
            activity.startActivity(i);
        } else {
            AdsPrefs.setEnabled(activity.getApplicationContext(), !activity.isEmil);
            Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivity(mainIntent);
        }
    }
}

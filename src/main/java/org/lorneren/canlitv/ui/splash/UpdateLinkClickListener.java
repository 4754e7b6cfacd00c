/*
 * Opens the activity's updateUrl with an ACTION_VIEW intent when the forced-update dialog's button
 * is pressed; the URL is read at click time, after fetchConfig has set it.
 */
package org.lorneren.canlitv.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateLinkClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public UpdateLinkClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.updateUrl));
        activity.startActivity(i);
    }
}

/*
 * Colors the positive button of a dialog with primaryTextColor when the dialog is shown. It holds
 * the activity, to get a context for the color, and the dialog whose button it changes.
 */
package org.lorneren.canlitv.ui.splash;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.lorneren.canlitv.R;

import androidx.core.content.ContextCompat;

public class ForceUpdateDialogShowListener implements DialogInterface.OnShowListener {

    public final SplashActivity activity;
    public final AlertDialog dialog;

    public ForceUpdateDialogShowListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The color is set here because AlertDialog.getButton returns null until the dialog has
        // been shown.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.primaryTextColor));
    }
}

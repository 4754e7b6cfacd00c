/*
 * Colors both buttons of the optional update dialog once it is shown, reading the colors through
 * the stored activity's application context.
 */
package org.lorneren.canlitv.ui.splash;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.lorneren.canlitv.R;

import androidx.core.content.ContextCompat;

public class UpdateDialogShowListener implements DialogInterface.OnShowListener {

    public final SplashActivity activity;
    public final AlertDialog dialog;

    public UpdateDialogShowListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Not now gets primaryTextColor and OK gets the separate primaryTextColor2 resource; the
        // stored dialog is used rather than the callback's argument.
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.primaryTextColor));
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.primaryTextColor2));
    }
}

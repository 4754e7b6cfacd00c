package org.lorneren.canlitv.ui.splash;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.lorneren.canlitv.R;

import androidx.core.content.ContextCompat;

/**
 * Colors the positive button (retry, or update on the forced-update dialog) once the dialog is
 * shown, using primaryTextColor.
 */
public class ErrorDialogShowListener implements DialogInterface.OnShowListener {

    public final SplashActivity activity;
    public final AlertDialog dialog;

    public ErrorDialogShowListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * This runs on show, not when the dialog is built.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.primaryTextColor));
    }
}

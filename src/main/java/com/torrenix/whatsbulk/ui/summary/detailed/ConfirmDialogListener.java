/*
 * Forwards the rationale dialog's Ok button to the parked PermissionCallback's proceed(), so the
 * permission request goes ahead.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final PermissionCallback callback;


    public ConfirmDialogListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}

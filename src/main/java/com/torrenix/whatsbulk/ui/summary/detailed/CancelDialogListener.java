/*
 * Forwards the rationale dialog's Cancel button to the parked PermissionCallback's cancel(), so
 * the permission request is dropped.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final PermissionCallback callback;


    public CancelDialogListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}

/*
 * Dialog button listener that passes a press on to the held PermissionCallback's cancel;
 * showPermissionRationale puts it on the rationale dialog's Cancel button.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public CancelClickListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.cancel();
    }
}

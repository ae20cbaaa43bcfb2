/*
 * Dialog button listener that passes a press on to the held PermissionCallback's proceed;
 * showPermissionRationale puts it on the rationale dialog's Ok button.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public ConfirmClickListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.proceed();
    }
}

/*
 * A dialog button handler that lets the PermissionsDispatcher request it was built with proceed;
 * it serves as the Ok button of BaseActivity.showStoragePermissionDialog.
 */
package com.torrenix.whatsbulk;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public final class ConfirmPermissionListener implements DialogInterface.OnClickListener {
    public final PermissionRequest callback;

    public ConfirmPermissionListener(PermissionRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        callback.proceed();
    }
}

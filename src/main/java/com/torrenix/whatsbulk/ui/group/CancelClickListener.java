/*
 * Dialog button handler that calls cancel() on the wrapped permission callback, whichever button
 * fired; GrabberActivity.showPermissionRationale attaches it to the Cancel button.
 */
package com.torrenix.whatsbulk.ui.group;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;
import app.permissions.PermissionGrantCallback;

public final class CancelClickListener implements DialogInterface.OnClickListener {
        public final PermissionCallback callback;

        public CancelClickListener(PermissionGrantCallback permissionGrantCallback) {
            this.callback = permissionGrantCallback;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            callback.cancel();
        }
    }

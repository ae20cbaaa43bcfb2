/*
 * Dialog button handler that calls proceed() on the wrapped permission callback, whichever button
 * fired; GrabberActivity.showPermissionRationale attaches it to the Ok button.
 */
package com.torrenix.whatsbulk.ui.group;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;
import app.permissions.PermissionGrantCallback;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

        public final PermissionCallback callback;

        public ConfirmClickListener(PermissionGrantCallback permissionGrantCallback) {
            this.callback = permissionGrantCallback;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            callback.proceed();
        }
    }

/*
 * Dialog button listener that calls proceed on the wrapped ExcelUploadFragment permission
 * callback, which asks again for REQUIRED_PERMISSIONS under request code 15 if that fragment is
 * still alive.
 */
package app.sender;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class PermissionGrantClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public PermissionGrantClickListener(PermissionRequests.FragmentPermissionCallback fragmentPermissionCallback) {
        this.callback = fragmentPermissionCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.proceed();
    }
}

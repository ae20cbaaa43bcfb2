/*
 * Dialog button listener that forwards a click to cancel on the wrapped ExcelUploadFragment
 * permission callback, which shows a denied toast if that fragment is still alive.
 */
package app.sender;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public CancelDialogClickListener(PermissionRequests.FragmentPermissionCallback fragmentPermissionCallback) {
        this.callback = fragmentPermissionCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.cancel();
    }
}

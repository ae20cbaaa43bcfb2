/*
 * Routes a dialog button press to the requester's cancel, which shows a denial toast if the
 * activity still exists; which button was pressed is ignored.
 */
package reports;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public CancelDialogListener(final ReportPermissions.PermissionRequester permissionRequester) {
        this.callback = permissionRequester;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.callback.cancel();
    }
}

/*
 * Routes a dialog button press to the requester's proceed, which asks the system for the report
 * permissions if the activity still exists; which button was pressed is ignored.
 */
package reports;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public PermissionDialogListener(final ReportPermissions.PermissionRequester permissionRequester) {
        this.callback = permissionRequester;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.callback.proceed();
    }
}

/*
 * Dialog button listener that calls cancel on the stored permission request; for a
 * PermissionCallback this shows a denied toast while its fragment still exists.
 */
package app.sender;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequest callback;

    public CancelClickListener(StoragePermissions.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.cancel();
    }
}

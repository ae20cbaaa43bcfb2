/*
 * Dialog button listener that calls proceed on the PermissionCallback, which requests the storage
 * permissions with code 14 while its fragment still exists.
 */
package app.sender;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final PermissionRequest callback;

    public RetryClickListener(StoragePermissions.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.proceed();
    }
}

/*
 * Dialog button listener that calls cancel on the wrapped DialogPermissionCallback, which shows a
 * denied toast if its fragment is still alive; ActionClickListener uses it for the rationale
 * dialog's Cancel button.
 */
package app.sender;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class PermissionCancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public PermissionCancelClickListener(DialogPermissionCallback dialogPermissionCallback) {
        this.callback = dialogPermissionCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.cancel();
    }
}

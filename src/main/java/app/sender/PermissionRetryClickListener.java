/*
 * Dialog button listener that calls proceed on the wrapped DialogPermissionCallback, which repeats
 * the permission request if its fragment is still alive; ActionClickListener uses it for the
 * rationale dialog's Ok button.
 */
package app.sender;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public final class PermissionRetryClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public PermissionRetryClickListener(DialogPermissionCallback dialogPermissionCallback) {
        this.callback = dialogPermissionCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.proceed();
    }
}

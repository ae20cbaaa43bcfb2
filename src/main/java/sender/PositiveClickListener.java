/*
 * Dialog button listener that sends every click to the stored permission callback's proceed
 * method, ignoring which dialog or button fired it.
 */
package sender;

import android.content.DialogInterface;

import app.sender.DialogPermissionCallback;

import app.permissions.PermissionCallback;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public PositiveClickListener(DialogPermissionCallback dialogPermissionCallback) {

        this.callback = dialogPermissionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.callback.proceed();
    }
}

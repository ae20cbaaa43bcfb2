package app.campaign.ui;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

/**
 * Positive button of the permission dialog. It starts the request through
 * callback.proceed().
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public ConfirmClickListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.proceed();
    }
}

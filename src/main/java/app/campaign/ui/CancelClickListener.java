/*
 * Negative button of the permission rationale dialog: a tap calls callback.cancel(), which in both
 * PermissionRequests callbacks shows the denied toast while the fragment still exists.
 */
package app.campaign.ui;

import android.content.DialogInterface;

import app.permissions.PermissionCallback;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;

    public CancelClickListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}

/*
 * Handles two actions, chosen by the action code. Saving first checks the permissions in
 * GrabberPermissions.storagePermissions. If they are granted it opens the save dialog; otherwise
 * it records a pending StoragePermissionRequest and either shows a rationale or asks the system
 * directly. Deleting asks for confirmation in a two-button dialog whose answer goes to a
 * DeleteSelectedListener.
 */
package app.grabber;

import android.view.View;

import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.group.GrabberActivity;
import com.torrenix.whatsbulk.ui.group.DeleteSelectedListener;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

public final class GrabberClickListener implements View.OnClickListener {
    // 0 saves the list as a group, any other value deletes the selected records
    public final int action;
    public final ContactTableAdapter adapter;
    public final GrabberActivity activity;

    public GrabberClickListener(GrabberActivity activity, ContactTableAdapter adapter, int action) {
        this.action = action;
        this.activity = activity;
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String[] perms = GrabberPermissions.storagePermissions;
                if (PermissionUtils.hasSelfPermissions(activity, perms)) {
                    activity.showSaveCampaignDialog(adapter);
                } else {
                    // Stored before either branch, so the rationale dialog can call proceed or
                    // cancel on the same object.
                    GrabberPermissions.pendingStorageCallback = new GrabberPermissions.StoragePermissionRequest(activity, adapter);
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
                        activity.showPermissionRationale(GrabberPermissions.pendingStorageCallback);
                    } else {
                        // Request code 16 is the same one StoragePermissionRequest.proceed uses.
                        ActivityCompat.requestPermissions(activity, perms, 16);
                    }
                }
                return;
            }
            default: {
                MessageDialog.createTwoButton(activity, "Do you want to Delete the selected Records",
                        "Please press OK to continue, otherwise please press Cancel").twoButtonListener = new DeleteSelectedListener(activity,
                        adapter);
                return;
            }
        }
    }
}

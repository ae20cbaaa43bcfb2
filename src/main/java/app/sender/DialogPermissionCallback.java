/*
 * Permission callback for the send screens. It holds its fragment weakly, so a pending dialog does
 * not keep a finished fragment alive; proceed asks for the permissions again and cancel toasts a
 * denial. Java picks the constructor at compile time, and that sets the branch: a
 * ScheduledSenderFragment-typed argument uses code 18 with REQUIRED_PERMISSIONS, while any other
 * Fragment type uses code 20 with StoragePermissions.PERMISSIONS.
 */
package app.sender;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import storage.StoragePermissions;
import app.permissions.PermissionCallback;

import java.lang.ref.WeakReference;

public final class DialogPermissionCallback implements PermissionCallback {
    public final int action;
    public final WeakReference owner;

    public DialogPermissionCallback(ScheduledSenderFragment scheduledSenderFragment) {
        this.action = 0;
        this.owner = new WeakReference<>(scheduledSenderFragment);
    }

    /**
     * A ScheduledSenderFragment passed through a Fragment-typed variable also lands here, with
     * action 1.
     */
    public DialogPermissionCallback(Fragment senderFragment) {
        this.action = 1;
        this.owner = new WeakReference<>(senderFragment);
    }

    @Override
    public final void proceed() {
        switch (this.action) {
            case 0: {
                Fragment fragment = (ScheduledSenderFragment) this.owner.get();
                // The reference is null once the fragment has been collected, and then nothing is
                // requested.
                if (fragment != null) {
                    fragment.requestPermissions(PermissionRequests.REQUIRED_PERMISSIONS, 18);
                }
                return;
            }
            default: {
                Fragment fragment = (Fragment) this.owner.get();
                if (fragment != null) {
                    // The send screen asks again for the set it checks under code 20.
                    fragment.requestPermissions(StoragePermissions.PERMISSIONS, 20);
                }
                return;
            }
        }
    }

    @Override
    public final void cancel() {
        switch (this.action) {
            case 0: {
                Fragment fragment = (ScheduledSenderFragment) this.owner.get();
                if (fragment != null) {
                    Toast.makeText(fragment.getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                Fragment fragment = (Fragment) this.owner.get();
                if (fragment != null) {
                    Toast.makeText(fragment.getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}

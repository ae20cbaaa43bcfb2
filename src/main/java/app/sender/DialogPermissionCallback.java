package app.sender;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.instant.InstantPermissions;
import app.scheduled.ScheduledPermissions;
import app.permissions.PermissionCallback;
import sender.SenderFragment;

import java.lang.ref.WeakReference;

/**
 * Serves two fragment types. The constructor fixes the code: 0 for ScheduledSenderFragment, 1 for
 * SenderFragment.
 */
public final class DialogPermissionCallback implements PermissionCallback {
    public final int action;
    /**
     * Weak so a pending dialog does not keep the fragment alive. If it was collected, both
     * callbacks do nothing.
     */
    public final WeakReference owner;

    public DialogPermissionCallback(ScheduledSenderFragment scheduledSenderFragment) {
        this.action = 0;
        this.owner = new WeakReference<>(scheduledSenderFragment);
    }

    public DialogPermissionCallback(SenderFragment senderFragment) {
        this.action = 1;
        this.owner = new WeakReference<>(senderFragment);
    }

    @Override
    public final void proceed() {
        switch (this.action) {
            case 0: {
                Fragment fragment = (ScheduledSenderFragment) this.owner.get();
                if (fragment != null) {
                    // Request code 18 matches the one ActionClickListener uses for the direct
                    // request.
                    fragment.h0(18, ScheduledPermissions.REQUIRED_PERMISSIONS);
                }
                return;
            }
            default: {
                Fragment fragment = (SenderFragment) this.owner.get();
                if (fragment != null) {
                    // The instant screen uses its own permission set under code 20.
                    fragment.h0(20, InstantPermissions.REQUIRED_PERMISSIONS);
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
                    Toast.makeText(fragment.y(), "Permission denied", 0).show();
                }
                return;
            }
            default: {
                Fragment fragment = (SenderFragment) this.owner.get();
                if (fragment != null) {
                    Toast.makeText(fragment.y(), "Permission denied", 0).show();
                }
                return;
            }
        }
    }
}

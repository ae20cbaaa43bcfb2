/*
 * Holds the permission arrays and two rationale callbacks. Calling proceed requests the four
 * storage and contacts permissions from the activity, and cancel shows a short "Permission denied"
 * toast. Each callback holds the activity weakly so that a pending prompt does not keep a
 * destroyed activity alive. If the activity has been collected, both methods return without doing
 * anything. The two callbacks differ only in which array they pass and in the request code: 1 for
 * the contacts callback and 0 for the storage callback.
 */
package app.ui.dialogs;

import android.widget.Toast;

import com.torrenix.whatsbulk.BaseActivity;

import java.lang.ref.WeakReference;

public final class PermissionRequests {
    public static final String[] contactsAndStoragePermissions = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.WRITE_CONTACTS",
        "android.permission.READ_CONTACTS"
    };

    /**
     * Holds the same four permissions as the array above. Only the request code sent with it
     * differs.
     */
    public static final String[] contactsAndStoragePermissionsRetry = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.WRITE_CONTACTS",
        "android.permission.READ_CONTACTS"
    };

    public static final class ContactsPermissionCallback implements permissions.dispatcher.PermissionRequest {
        /**
         * A weak reference lets the activity be collected while the prompt is still pending.
         */
        public final WeakReference<BaseActivity> activityRef;

        public ContactsPermissionCallback(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void proceed() {
            BaseActivity activity = this.activityRef.get();
            if (activity == null) return;

            // Request code 1 is echoed back in the activity's permission result, which tells this
            // request apart from the code 0 request made by the storage callback.
            androidx.core.app.ActivityCompat.requestPermissions(activity, contactsAndStoragePermissionsRetry, 1);
        }

        @Override
        public final void cancel() {
            BaseActivity activity = this.activityRef.get();
            if (activity == null) return;

            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    public static final class StoragePermissionCallback implements permissions.dispatcher.PermissionRequest {
        public final WeakReference<BaseActivity> activityRef;

        public StoragePermissionCallback(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void proceed() {
            BaseActivity activity = this.activityRef.get();
            if (activity == null) return;

            // Request code 0 marks this request in the activity's permission result.
            androidx.core.app.ActivityCompat.requestPermissions(activity, contactsAndStoragePermissions, 0);
        }

        @Override
        public final void cancel() {
            BaseActivity activity = this.activityRef.get();
            if (activity == null) return;

            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Keeps the permission lists and the pending permission requests for the grabber screen. Both
 * arrays hold the same four storage and contacts permissions. Callers put a
 * StoragePermissionRequest or ContactsPermissionRequest in the static pending fields. When the
 * user accepts a rationale, proceed asks the system for the permissions with request code 16 or
 * 17; cancel shows a denial toast. The static fields outlive any one activity, so the requests
 * hold only weak references.
 */
package app.grabber;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.ui.group.GrabberActivity;

import java.lang.ref.WeakReference;

import androidx.core.app.ActivityCompat;
import app.permissions.PermissionGrantCallback;

public final class GrabberPermissions {

    /**
     * Requested with code 16 by the save flow.
     */
    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"};
    /**
     * Requested with code 17 by ContactsPermissionRequest.
     */
    public static final String[] contactPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"};

    /**
     * Static, so only one storage request is pending at a time, and a new one replaces the old.
     */
    public static StoragePermissionRequest pendingStorageCallback = null;
    /**
     * Same rule as the storage field: one pending contacts request, and the latest one wins.
     */
    public static ContactsPermissionRequest pendingContactsCallback = null;

    // ---- PermissionGrantCallback implementations ----
    public static final class StoragePermissionRequest implements PermissionGrantCallback {
        /**
         * The weak references keep a pending request from holding a finished activity (the adapter
         * refers to it too). proceed and cancel do nothing once the activity is gone.
         */
        public final WeakReference<GrabberActivity> activityRef;
        /**
         * Neither proceed nor cancel reads this; both use only the activity.
         */
        public final WeakReference<ContactTableAdapter> adapter;

        public StoragePermissionRequest(GrabberActivity activity, ContactTableAdapter adapter) {
            this.activityRef = new WeakReference<>(activity);
            this.adapter = new WeakReference<>(adapter);
        }

        @Override
        public void proceed() {
            GrabberActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, storagePermissions, 16);
        }

        @Override
        public void cancel() {
            GrabberActivity activity = activityRef.get();
            if (activity == null) return;
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    public static final class ContactsPermissionRequest implements PermissionGrantCallback {
        public final WeakReference<GrabberActivity> activityRef;
        public final WeakReference<ContactTableAdapter> adapter;
        /**
         * Held weakly like the other references; neither proceed nor cancel reads it or the
         * adapter.
         */
        public final WeakReference<RecyclerView> recyclerView;

        public ContactsPermissionRequest(GrabberActivity activity, ContactTableAdapter adapter, RecyclerView recyclerView) {
            this.activityRef = new WeakReference<>(activity);
            this.adapter = new WeakReference<>(adapter);
            this.recyclerView = new WeakReference<>(recyclerView);
        }

        @Override
        public void proceed() {
            GrabberActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, contactPermissions, 17);
        }

        @Override
        public void cancel() {
            GrabberActivity activity = activityRef.get();
            if (activity == null) return;
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Supplies five PermissionCallback implementations for the campaign screen: proceed launches the
 * system permission request and cancel shows the denied message. Each holds the activity weakly
 * and does nothing once it has been collected, so a callback kept around cannot keep a closed
 * screen alive. All five arrays list the same four permissions. Only the request code differs,
 * from 7 to 11, so the activity can tell which request a result answers by that code alone.
 */
package ui.callback;

import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import app.permissions.PermissionCallback;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

/**
 * Permission request callbacks, each asking for the storage and contacts permissions with its own request code.
 */
public final class ContactPermissions {
        /**
         * Raw strings equal to the matching Manifest.permission constants.
         */
        private static final String PERMISSION_READ_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
        private static final String PERMISSION_WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
        private static final String PERMISSION_WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
        private static final String PERMISSION_READ_CONTACTS = "android.permission.READ_CONTACTS";

        /**
         * The system returns grantResults in this same order, so result checks by index depend on
         * it.
         */
        public static final String[] readStoragePermissions = { PERMISSION_READ_STORAGE, PERMISSION_WRITE_STORAGE, PERMISSION_WRITE_CONTACTS, PERMISSION_READ_CONTACTS };
        public static final class ReadStoragePermissionRequest implements PermissionCallback {
        /**
         * Weak so the callback does not keep the activity alive; get returns null once it has been
         * collected.
         */
        public final WeakReference<CampaignManagerActivity> activityRef;

        public ReadStoragePermissionRequest(CampaignManagerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            var activity = activityRef.get();
            // A collected activity means the call returns quietly, with no request and no message.
            if (activity == null) return;
            // Code 7 marks this request in the activity's permission result callback.
            ActivityCompat.requestPermissions(activity, readStoragePermissions, 7);
        }

        @Override
        public void cancel() {
            var activity = activityRef.get();
            if (activity == null) return;
            // Reached when the caller declines to proceed; no system request is made.
            activity.showPermissionDenied();
        }
    }

    /**
     * Identical contents to readStoragePermissions; the request code is the only difference.
     */
    public static final String[] writeStoragePermissions = { PERMISSION_READ_STORAGE, PERMISSION_WRITE_STORAGE, PERMISSION_WRITE_CONTACTS, PERMISSION_READ_CONTACTS };
    public static final class WriteStoragePermissionRequest implements PermissionCallback {
        public final WeakReference<CampaignManagerActivity> activityRef;

        public WriteStoragePermissionRequest(CampaignManagerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            var activity = activityRef.get();
            if (activity == null) return;
            // Code 8 marks this request in the result callback.
            ActivityCompat.requestPermissions(activity, writeStoragePermissions, 8);
        }

        @Override
        public void cancel() {
            var activity = activityRef.get();
            if (activity == null) return;
            activity.showPermissionDenied();
        }
    }

    /**
     * Same four permissions again; only the request code sets this callback apart.
     */
    public static final String[] writeContactsPermissions = { PERMISSION_READ_STORAGE, PERMISSION_WRITE_STORAGE, PERMISSION_WRITE_CONTACTS, PERMISSION_READ_CONTACTS };
    public static final class WriteContactsPermissionRequest implements PermissionCallback {
        public final WeakReference<CampaignManagerActivity> activityRef;

        public WriteContactsPermissionRequest(CampaignManagerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            var activity = activityRef.get();
            if (activity == null) return;
            // Code 9 marks this request in the result callback.
            ActivityCompat.requestPermissions(activity, writeContactsPermissions, 9);
        }

        @Override
        public void cancel() {
            var activity = activityRef.get();
            if (activity == null) return;
            activity.showPermissionDenied();
        }
    }

    public static final String[] readContactsPermissions = { PERMISSION_READ_STORAGE, PERMISSION_WRITE_STORAGE, PERMISSION_WRITE_CONTACTS, PERMISSION_READ_CONTACTS };
    public static final class ReadContactsPermissionRequest implements PermissionCallback {
        public final WeakReference<CampaignManagerActivity> activityRef;

        public ReadContactsPermissionRequest(CampaignManagerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            var activity = activityRef.get();
            if (activity == null) return;
            // Code 10 marks this request in the result callback.
            ActivityCompat.requestPermissions(activity, readContactsPermissions, 10);
        }

        @Override
        public void cancel() {
            var activity = activityRef.get();
            if (activity == null) return;
            activity.showPermissionDenied();
        }
    }

    /**
     * Same list as the others, under its own name for the request that covers everything.
     */
    public static final String[] allPermissions = { PERMISSION_READ_STORAGE, PERMISSION_WRITE_STORAGE, PERMISSION_WRITE_CONTACTS, PERMISSION_READ_CONTACTS };
    public static final class AllPermissionsRequest implements PermissionCallback {
        public final WeakReference<CampaignManagerActivity> activityRef;

        public AllPermissionsRequest(CampaignManagerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            var activity = activityRef.get();
            if (activity == null) return;
            // Code 11, the last of the five codes used here.
            ActivityCompat.requestPermissions(activity, allPermissions, 11);
        }

        @Override
        public void cancel() {
            var activity = activityRef.get();
            if (activity == null) return;
            activity.showPermissionDenied();
        }
    }
}

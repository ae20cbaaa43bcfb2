/*
 * Holds the permissions the export screen asks for and the PermissionRequest that the retry and
 * cancel dialog listeners call. proceed requests STORAGE_PERMISSIONS with code 14, which
 * ExcelDownloadFragment.onRequestPermissionsResult handles; cancel shows a denied toast.
 */
package app.sender;

import android.Manifest;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

public final class StoragePermissions {

    public static final String[] STORAGE_PERMISSIONS = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.READ_CONTACTS
    };

    public static final class PermissionCallback implements PermissionRequest {
        /**
         * Held weakly, so a pending dialog does not keep a destroyed fragment alive; both methods
         * do nothing once it has been collected.
         */
        public final WeakReference<ExcelDownloadFragment> fragmentRef;

        public PermissionCallback(@NonNull ExcelDownloadFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            Fragment fragment = this.fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(STORAGE_PERMISSIONS, 14);
        }

        @Override
        public void cancel() {
            Fragment fragment = this.fragmentRef.get();
            if (fragment == null) return;
            Toast.makeText(fragment.requireContext(), "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}

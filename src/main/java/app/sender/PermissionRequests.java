/*
 * Holds the permission list used by the sender screens, and the ExcelUploadFragment permission
 * callback, which asks again under code 15 or shows a denial toast.
 */
package app.sender;

import android.widget.Toast;

import app.permissions.PermissionCallback;

import java.lang.ref.WeakReference;

public final class PermissionRequests {
    /**
     * Order matters here: ActionClickListener checks only the first two entries, the storage
     * permissions, before it opens the file picker, so new entries must go after them.
     */
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"};

    public static final class FragmentPermissionCallback implements PermissionCallback {
        /**
         * The reference is weak so that a callback held by a dialog does not keep the fragment
         * alive; once the fragment is collected, both methods do nothing.
         */
        public final WeakReference<ExcelUploadFragment> fragment;

        public FragmentPermissionCallback(ExcelUploadFragment excelUploadFragment) {
            this.fragment = new WeakReference<>(excelUploadFragment);
        }

        @Override
        public final void proceed() {
            ExcelUploadFragment excelUploadFragment = this.fragment.get();
            if (excelUploadFragment != null) {
                excelUploadFragment.requestPermissions(PermissionRequests.REQUIRED_PERMISSIONS, 15);
            }
        }

        @Override
        public final void cancel() {
            ExcelUploadFragment excelUploadFragment = this.fragment.get();
            if (excelUploadFragment != null) {
                Toast.makeText(excelUploadFragment.requireContext(), "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

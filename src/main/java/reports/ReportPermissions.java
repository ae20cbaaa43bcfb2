/*
 * Holds the storage and contacts permissions that the detailed report activity requests, and the
 * callback that the dialog listeners invoke. PermissionRequester holds the activity only through a
 * weak reference, so proceed and cancel do nothing once the activity has been collected.
 */
package reports;

import android.Manifest;
import android.widget.Toast;

import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;

import androidx.core.app.ActivityCompat;
import app.permissions.PermissionCallback;

import java.lang.ref.WeakReference;

public final class ReportPermissions {
    /**
     * All four permissions are requested together in one call, so the activity's result callback
     * receives this whole array under request code 19.
     */
    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS
    };

    public static final class PermissionRequester implements PermissionCallback {
        public final WeakReference<ReportDetailedActivity> activityRef;

        @Override
        public final void proceed() {
            ReportDetailedActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, ReportPermissions.permissions, 19);
        }

        @Override
        public final void cancel() {
            ReportDetailedActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }

        public PermissionRequester(ReportDetailedActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}

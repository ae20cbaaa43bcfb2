/*
 * Static holder for the permission sets and the two rationale-dialog callbacks of
 * CampaignSummaryFragment. proceed() requests the permissions under code 12 for export or 13 for
 * import, and the fragment's onRequestPermissionsResult matches those codes. Code 12 reads
 * pendingExportCallback to resume exportCampaigns and then clears it; code 13 opens the file
 * picker. cancel() only shows the denied toast.
 */
package app.campaign.ui;

import android.Manifest;

import java.lang.ref.WeakReference;

import app.permissions.PermissionCallback;
import app.permissions.PermissionGrantCallback;

public final class PermissionRequests {
    public static final String[] exportPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS};
    /**
     * Same four permissions as exportPermissions; the two arrays differ only in which request
     * code uses them.
     */
    public static final String[] importPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS
    };
    // Instance holder for ongoing permission request
    public static ExportPermissionCallback pendingExportCallback;

    /**
     * The fragment is held through a WeakReference so the static pendingExportCallback cannot keep
     * a destroyed fragment alive. Each method returns without action once the fragment is gone.
     */
    public static final class ExportPermissionCallback implements PermissionGrantCallback {
        public final WeakReference<CampaignSummaryFragment> fragmentRef;
        /**
         * Held strongly so that a granted code-12 result can call exportCampaigns with the adapter
         * the request was made for.
         */
        public final CampaignAdapter adapter;

        public ExportPermissionCallback(CampaignSummaryFragment fragment, CampaignAdapter adapter) {
            fragmentRef = new WeakReference<>(fragment);
            this.adapter = adapter;
        }

        @Override
        public void proceed() {
            CampaignSummaryFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // The request goes through the fragment, not the activity, so the result arrives in
            // the fragment's own onRequestPermissionsResult.
            fragment.requestPermissions(exportPermissions,
                    12);
        }

        @Override
        public void cancel() {
            CampaignSummaryFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.showPermissionDenied();
        }
    }

    /**
     * Carries no adapter, since a granted import request only calls openFilePicker.
     */
    public static final class ImportPermissionCallback implements PermissionCallback {
        public final WeakReference<CampaignSummaryFragment> fragmentRef;

        public ImportPermissionCallback(CampaignSummaryFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            CampaignSummaryFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.requestPermissions(importPermissions,
                    13);
        }

        @Override
        public void cancel() {
            CampaignSummaryFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.showPermissionDenied();
        }
    }
}

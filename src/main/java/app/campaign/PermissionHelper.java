/*
 * Holds the permission lists for the campaign screen's contact and spreadsheet features, plus
 * small callbacks that run a request again after the user answers a prompt. Each callback keeps
 * the activity only through a WeakReference and does nothing once it is gone, so a prompt answered
 * after the activity is collected triggers no request. proceed asks the system again under the
 * feature's request code. cancel shows the activity's permission-denied message.
 */
package app.campaign;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;

import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import java.lang.ref.WeakReference;

import app.permissions.PermissionCallback;
import app.permissions.PermissionGrantCallback;
import androidx.core.app.ActivityCompat;

/**
 * The five arrays hold the same permissions. Each is paired with its own request code:
 * addContactPermissions with 2, permissionsStorageB with 3 (answered, never requested),
 * contactPickerPermissions with 4, excelImportPermissions with 5, countryCodeExcelImportPermissions
 * with 6.
 */
public final class PermissionHelper{
    /**
     * The system reports grant results in the same order as this array: external storage read and
     * write first, then contacts write and read.
     */
    public final static String[] addContactPermissions = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS,
    };

    /**
     * Used by the action 0 branch of ImportClickListener and by ExcelImportPermissionRationale,
     * both under code 5.
     */
    public final static String[] excelImportPermissions = {
        READ_EXTERNAL_STORAGE,
        WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
    };

    public final static String[] permissionsStorageB = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS,
    };

    /**
     * Requested by ContactPickerPermissionRequest under code 4.
     */
    public final static String[] contactPickerPermissions = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS,
    };
    /**
     * Shared by the other branch of ImportClickListener and by
     * CountryCodeExcelImportPermissionRationale, under code 6.
     */
    public final static String[] countryCodeExcelImportPermissions = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
    };

    /**
     * Static slots shared by the whole process, one for each request kind; the requests inside
     * them hold the activity only weakly.
     */
    public static ContactPickerPermissionRequest pendingContactPickerRequest;
    public static AddContactPermissionRequest pendingAddContactRequest;

    public static final class AddContactPermissionRequest implements PermissionGrantCallback{
        public final StatusAdapter adapter;
        /**
         * Weak, so this reference does not keep a finished activity alive while the request sits
         * in the static slot above.
         */
        public final WeakReference<CampaignDetailActivity> activityRef;

        public AddContactPermissionRequest(CampaignDetailActivity activity, StatusAdapter adapter){
            activityRef = new WeakReference<>(activity);
            this.adapter = adapter;
        }

        @Override
        public final void proceed(){
            // get is read once into a local, so the null check and the request below both use the
            // same object.
            CampaignDetailActivity activity = activityRef.get();
            // A null referent means the activity was collected, so the request is dropped without
            // prompting.
            if(activity == null) return;
            // Accepting the prompt re-requests addContactPermissions under code 2.
            ActivityCompat.requestPermissions(activity, addContactPermissions, 2);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            // Declining ends the flow with the activity's denied message; no request is made.
            activity.showPermissionDenied();
        }
    }

    /**
     * Same flow as AddContactPermissionRequest, but with the contact picker's list and code 4.
     */
    public static final class ContactPickerPermissionRequest implements PermissionGrantCallback{
        public final StatusAdapter adapter;
        public final WeakReference<CampaignDetailActivity> activityRef;

        public ContactPickerPermissionRequest(CampaignDetailActivity activity, StatusAdapter adapter){
            activityRef = new WeakReference<>(activity);
            this.adapter = adapter;
        }

        @Override
        public final void proceed(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            // Accepting re-requests contactPickerPermissions under code 4.
            ActivityCompat.requestPermissions(activity,contactPickerPermissions, 4);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.showPermissionDenied();
        }
    }

    /**
     * Shown before the first Excel import's request. It retries excelImportPermissions with code 5,
     * the code ImportClickListener also uses.
     */
    public static final class ExcelImportPermissionRationale implements PermissionCallback {
        public final WeakReference<CampaignDetailActivity> activityRef;
        public ExcelImportPermissionRationale(CampaignDetailActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void proceed(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            ActivityCompat.requestPermissions(activity,excelImportPermissions, 5);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.showPermissionDenied();
        }
    }

    /**
     * Shown before the country-code Excel import's request. It retries
     * countryCodeExcelImportPermissions with code 6, matching ImportClickListener.
     */
    public static final class CountryCodeExcelImportPermissionRationale implements PermissionCallback{
        public final WeakReference<CampaignDetailActivity> activityRef;

        public CountryCodeExcelImportPermissionRationale(CampaignDetailActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void proceed(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            ActivityCompat.requestPermissions(activity,countryCodeExcelImportPermissions, 6);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.showPermissionDenied();
        }
    }
}

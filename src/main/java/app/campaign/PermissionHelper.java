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
 * The five arrays hold the same permissions. Each is paired with its own request code: A with 2, C
 * with 4, D with 5, E with 6.
 */
public final class PermissionHelper{
    public final static String[] permissionsStorageA = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS,
    };

    public final static String[] permissionsStorageD = {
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

    public final static String[] permissionsStorageC = {
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS,
    };
    public final static String[] permissionsStorageE = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
    };

    public static ContactPermissionRequest2 contCallback;
    public static ContactPermissionRequest rationaleCallback;

    /**
     * Every callback here holds the activity weakly, so a pending prompt doesn't keep a finished
     * activity alive. Once the activity is collected, the callback does nothing.
     */
    public static final class ContactPermissionRequest implements PermissionGrantCallback{
        public final StatusAdapter adapter;
        public final WeakReference<CampaignDetailActivity> activityRef;

        public ContactPermissionRequest(CampaignDetailActivity activity, StatusAdapter adapter){
            activityRef = new WeakReference<>(activity);
            this.adapter = adapter;
        }

        @Override
        public final void proceed(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            // Accepting the prompt re-requests set A under code 2.
            ActivityCompat.requestPermissions(activity, permissionsStorageA, 2);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            // Declining shows the denied message instead of asking again.
            activity.showPermissionDenied();
        }
    }

    public static final class ContactPermissionRequest2 implements PermissionGrantCallback{
        public final StatusAdapter adapter;
        public final WeakReference<CampaignDetailActivity> activityRef;

        public ContactPermissionRequest2(CampaignDetailActivity activity, StatusAdapter adapter){
            activityRef = new WeakReference<>(activity);
            this.adapter = adapter;
        }

        @Override
        public final void proceed(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            // Accepting re-requests set C under code 4.
            ActivityCompat.requestPermissions(activity,permissionsStorageC, 4);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.showPermissionDenied();
        }
    }

    /**
     * Shown before the first Excel import's request. It retries set D with code 5, the code
     * ImportClickListener also uses.
     */
    public static final class ContactPermissionRationale implements PermissionCallback {
        public final WeakReference<CampaignDetailActivity> activityRef;
        public ContactPermissionRationale(CampaignDetailActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void proceed(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            ActivityCompat.requestPermissions(activity,permissionsStorageD, 5);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.showPermissionDenied();
        }
    }

    /**
     * Shown before the second Excel import's request. It retries set E with code 6, matching
     * ImportClickListener.
     */
    public static final class ContactPermissionRationale2 implements PermissionCallback{
        public final WeakReference<CampaignDetailActivity> activityRef;

        public ContactPermissionRationale2(CampaignDetailActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void proceed(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            ActivityCompat.requestPermissions(activity,permissionsStorageE, 6);
        }

        @Override
        public final void cancel(){
            CampaignDetailActivity activity = activityRef.get();
            if(activity == null) return;
            activity.showPermissionDenied();
        }
    }
}

package app.campaign;

import android.view.View;

import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import analytics.AnalyticsTracker;
import permissions.dispatcher.PermissionUtils;
import androidx.core.app.ActivityCompat;

/**
 * action 0 uses permission set D, request code 5 and ExcelSampleDialogCallback. Any other value
 * uses set E, code 6 and ExcelSampleDialogCallback2.
 */
public final class ImportClickListener implements View.OnClickListener {
    public final int action;
    public final CampaignDetailActivity activity;

    public ImportClickListener(CampaignDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                 {
                     // Permission is checked before purchase, so a user without storage access is
                     // asked for permission before seeing the billing screen.
                     if(PermissionUtils.hasSelfPermissions(activity,PermissionHelper.permissionsStorageD)){
                         // permissions already granted
                         if(!AppHelper.isPurchased(activity)){
                             // The event name differs from the other branch, so the two import
                             // entries are logged separately.
                             AnalyticsTracker.logEvent(activity,"purchase_add_excel_click");
                             activity.openBillingScreen("Excel Import Facility is available only in premium version");
                        }
                         else {
                             AppHelper.showExcelImportDialog(activity,new ExcelSampleDialogCallback(activity));
                         }
                     }
                     else { // permission required
                         if (PermissionUtils.shouldShowRequestPermissionRationale(activity,PermissionHelper.permissionsStorageD)) {
                             // if user had already denied this permission
                             activity.showPermissionRationale(new PermissionHelper.ContactPermissionRationale(activity));
                         }
                         else {
                             // Code 5 is the same code ContactPermissionRationale retries with, so
                             // both request paths report under one code.
                             ActivityCompat.requestPermissions(activity,PermissionHelper.permissionsStorageD, 5);
                         }
                     }
                    break;
                }
            default:
                 {
                     if(PermissionUtils.hasSelfPermissions(activity,PermissionHelper.permissionsStorageE)){
                         // permissions already granted
                         if(!AppHelper.isPurchased(activity)){
                             AnalyticsTracker.logEvent(activity,"purchase_add_excel2_click");
                             activity.openBillingScreen("Excel Import Facility is available only in premium version");
                         }
                         else {
                             AppHelper.showExcelImportDialog(activity,new ExcelSampleDialogCallback2(activity));
                         }
                     }
                     else { // permission required
                         if (PermissionUtils.shouldShowRequestPermissionRationale(activity,PermissionHelper.permissionsStorageE)) {
                             // if user had already denied this permission
                             activity.showPermissionRationale(new PermissionHelper.ContactPermissionRationale2(activity));
                         }
                         else {
                             // Code 6 is the same code ContactPermissionRationale2 retries with.
                             ActivityCompat.requestPermissions(activity,PermissionHelper.permissionsStorageE, 6);
                         }
                     }
                    break;
                }
        }
    }
}

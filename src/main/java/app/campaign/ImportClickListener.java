/*
 * Click handler for the two spreadsheet import buttons; it checks runtime permissions and purchase
 * state before it opens the import dialog. If the permissions are held, an unpurchased app logs an
 * analytics event and opens the billing screen, and a purchased one shows the import dialog with
 * the matching sample-file callback. If they are not held, it either shows a PermissionHelper
 * rationale object, whose proceed asks again, or asks the system directly. The answer comes back
 * to the activity under the request code.
 */
package app.campaign;

import android.view.View;

import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import analytics.AnalyticsTracker;
import permissions.dispatcher.PermissionUtils;
import androidx.core.app.ActivityCompat;

/**
 * action 0 uses excelImportPermissions, request code 5 and ExcelSampleDialogCallback. Any other
 * value uses countryCodeExcelImportPermissions, code 6 and CountryCodeExcelSampleDialogCallback.
 */
public final class ImportClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; it is set once, at construction.
     */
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
                     // Every permission in the array must be held; a single missing one sends the
                     // flow to the request branch.
                     if(PermissionUtils.hasSelfPermissions(activity,PermissionHelper.excelImportPermissions)){
                         // permissions already granted
                         if(!AppHelper.isPurchased(activity)){
                             // The event name tells the two buttons apart in analytics: this one
                             // here, and purchase_add_excel2_click in the other branch.
                             AnalyticsTracker.logEvent(activity,"purchase_add_excel_click");
                             activity.openBillingScreen("Excel Import Facility is available only in premium version");
                        }
                         else {
                             // Only a purchased app holding all permissions reaches the dialog;
                             // ExcelSampleDialogCallback starts the file pick and the sample
                             // download.
                             AppHelper.showExcelImportDialog(activity,new ExcelSampleDialogCallback(activity));
                         }
                     }
                     else { // permission required
                         // This is true when any of the permissions was denied before and the user
                         // did not choose never to be asked again.
                         if (PermissionUtils.shouldShowRequestPermissionRationale(activity,PermissionHelper.excelImportPermissions)) {
                             // if user had already denied this permission
                             activity.showPermissionRationale(new PermissionHelper.ExcelImportPermissionRationale(activity));
                         }
                         else {
                             // Code 5 is the same code ExcelImportPermissionRationale retries
                             // with, so both request paths report under one code.
                             ActivityCompat.requestPermissions(activity,PermissionHelper.excelImportPermissions, 5);
                         }
                     }
                    break;
                }
            // Any action other than 0 lands here and runs the same steps with the country-code
            // arrays, the country-code callback, its own event name and code 6.
            default:
                 {
                     if(PermissionUtils.hasSelfPermissions(activity,PermissionHelper.countryCodeExcelImportPermissions)){
                         // permissions already granted
                         if(!AppHelper.isPurchased(activity)){
                             AnalyticsTracker.logEvent(activity,"purchase_add_excel2_click");
                             activity.openBillingScreen("Excel Import Facility is available only in premium version");
                         }
                         else {
                             AppHelper.showExcelImportDialog(activity,new CountryCodeExcelSampleDialogCallback(activity));
                         }
                     }
                     else { // permission required
                         if (PermissionUtils.shouldShowRequestPermissionRationale(activity,PermissionHelper.countryCodeExcelImportPermissions)) {
                             // if user had already denied this permission
                             activity.showPermissionRationale(new PermissionHelper.CountryCodeExcelImportPermissionRationale(activity));
                         }
                         else {
                             // Code 6 is the same code CountryCodeExcelImportPermissionRationale
                             // retries with.
                             ActivityCompat.requestPermissions(activity,PermissionHelper.countryCodeExcelImportPermissions, 6);
                         }
                     }
                    break;
                }
        }
    }
}

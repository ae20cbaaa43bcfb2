/*
 * Dispatches clicks on the campaign manager screen to an action chosen by the code given at
 * construction: deleting records, picking contacts, opening the phone book, toggling the add
 * options, importing Excel data, picking a CSV file or picking an Excel file. Most actions follow
 * the same permission pattern. They run the action when the permission set is already granted,
 * show a rationale carrying a ContactPermissions request object when one should be explained, and
 * otherwise request the permissions directly. Each action passes its own request code so the
 * activity can tell the results apart.
 */
package ui.callback;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;
import com.torrenix.whatsbulk.ui.utils.DeleteRecordsListener;

import analytics.AnalyticsTracker;
import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

/**
 * This {@link View.OnClickListener} is used to perform actions
 * that is determined by {@link #action} code
 */
public final class CampaignActionClickListener implements View.OnClickListener {

    public final int action;
    public final CampaignManagerActivity activity;

    /**
     * Constructor with corresponding activity
     *
     * @param activity activity controlling campaigns
     * @param action   target action code
     */
    public CampaignActionClickListener(CampaignManagerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Click listener for actions determined by {@link #action}
     *
     * @param view clicked view
     */
    @Override
    public final void onClick(final View view) {
        // Holds the permission set the chosen action needs; each permission-checked branch assigns
        // it before use.
        final String[] permissions;
        switch (action) {
            // Deletion dialog
            case 0:
                // The confirmation dialog appears only when the adapter holds at least one item,
                // and a DeleteRecordsListener attached right after creation handles the confirm.
                // An empty list just produces a toast.
                if (activity.contactAdapter.getItemCount() > 0) {
                    // Show dialog if there's anything to delete and handle when the user confirms
                    MessageDialog.createTwoButton(
                            activity,
                            "Do you want to Delete the Records",
                            "Please press OK to continue, otherwise please press Cancel"
                    ).twoButtonListener = new DeleteRecordsListener(activity);
                } else {
                    // Show toast otherwise
                    Toast.makeText(
                            activity.currentActivity,
                            "No data to delete",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            // Pick contacts
            case 1:
                permissions = ContactPermissions.readStoragePermissions;
                if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                    activity.pickContacts();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                    activity.showPermissionRationale(new ContactPermissions.ReadStoragePermissionRequest(activity));
                } else {
                    // Request code 7 identifies this contact-picking request when the permission
                    // result returns to the activity.
                    ActivityCompat.requestPermissions(activity, permissions, 7);
                }
                break;
            // Open phone book picker
            case 2:
                permissions = ContactPermissions.writeContactsPermissions;
                if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                    activity.openPhonebookPicker();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                        activity.showPermissionRationale(new ContactPermissions.WriteContactsPermissionRequest(activity));
                    } else {
                        // Request code 9 identifies the phone book request.
                        ActivityCompat.requestPermissions(activity, permissions, 9);
                    }
                }
                break;
            // Toggle the add options
            case 3:
                // isBusy records whether the add options are showing. Each tap inverts it and
                // rotates the icon, then shrinks the button when the options open or extends it
                // when they close.
                final boolean condition = !activity.isBusy;
                SlideAnimations.rotateIcon(view, condition);
                activity.isBusy = condition;
                final ExtendedFloatingActionButton fab = activity.addFab;
                if (condition) {
                    // Shrink the FabAdd when the user taps to show other options
                    fab.shrink(new FabShrinkListener(activity));
                } else {
                    // Extend the FabAdd and hide options
                    fab.extend(new FabExtendListener(activity));
                }
                break;
            // Open excel import
            case 4:
                final CampaignManagerActivity excelActivity = activity;
                permissions = ContactPermissions.readContactsPermissions;
                if (PermissionUtils.hasSelfPermissions(excelActivity, permissions)) {
                    // Excel import needs both the permission and a purchase. Without a purchase,
                    // the click is logged to analytics and the purchase screen appears instead of
                    // the import dialog.
                    if (!AppHelper.isPurchased(excelActivity)) {
                        AnalyticsTracker.logEvent(excelActivity, "purchase_add_excel_click");
                        excelActivity.showPurchaseScreen("Excel Import Facility is available only in premium version");
                    } else {
                        AppHelper.showExcelImportDialog(excelActivity, new ExcelImportDialogCallback(excelActivity));
                    }
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(excelActivity, permissions)) {
                        excelActivity.showPermissionRationale(new ContactPermissions.ReadContactsPermissionRequest(excelActivity));
                    } else {
                        // Request code 10 identifies the Excel import request.
                        ActivityCompat.requestPermissions(excelActivity, permissions, 10);
                    }
                }
                break;
            // Pick csv file action
            case 5:
                permissions = ContactPermissions.writeStoragePermissions;
                if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                    activity.pickCsvFile();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                    activity.showPermissionRationale(new ContactPermissions.WriteStoragePermissionRequest(activity));
                } else {
                    // Request code 8 identifies the CSV picking request.
                    ActivityCompat.requestPermissions(activity, permissions, 8);
                }
                break;
            // Open excel picker
            default:
                // Any action code other than 0 to 5 reaches this branch. It checks the full
                // permission set before picking an Excel file and uses request code 11.
                permissions = ContactPermissions.allPermissions;
                if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                    activity.pickExcelFile();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                        activity.showPermissionRationale(new ContactPermissions.AllPermissionsRequest(activity));
                    } else {
                        ActivityCompat.requestPermissions(activity, permissions, 11);
                    }
                }
        }
    }
}

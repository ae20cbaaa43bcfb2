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
        final String[] permissions;
        switch (action) {
            // Deletion dialog
            case 0:
                final CampaignManagerActivity campaignManagerActivity = activity;
                if (campaignManagerActivity.contactAdapter.getItemCount() > 0) {
                    // Show dialog if there's anything to delete and handle when the user confirms
                    MessageDialog.createTwoButton(
                            campaignManagerActivity,
                            "Do you want to Delete the Records",
                            "Please press OK to continue, otherwise please press Cancel"
                    ).twoButtonListener = new DeleteRecordsListener(campaignManagerActivity);
                } else {
                    // Show toast otherwise
                    Toast.makeText(
                            campaignManagerActivity.currentActivity,
                            "No data to delete",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            // Pick contacts
            case 1:
                final CampaignManagerActivity contactsActivity = activity;
                permissions = ContactPermissions.readStoragePermissions;
                if (PermissionUtils.hasSelfPermissions(contactsActivity, permissions)) {
                    contactsActivity.pickContacts();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(contactsActivity, permissions)) {
                    contactsActivity.showPermissionRationale(new ContactPermissions.ReadStoragePermissionRequest(contactsActivity));
                } else {
                    ActivityCompat.requestPermissions(contactsActivity, permissions, 7);
                }
                break;
            // Open phone book picker
            case 2:
                final CampaignManagerActivity phonebookActivity = activity;
                permissions = ContactPermissions.writeContactsPermissions;
                if (PermissionUtils.hasSelfPermissions(phonebookActivity, permissions)) {
                    phonebookActivity.openPhonebookPicker();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(phonebookActivity, permissions)) {
                        phonebookActivity.showPermissionRationale(new ContactPermissions.WriteContactsPermissionRequest(phonebookActivity));
                    } else {
                        ActivityCompat.requestPermissions(phonebookActivity, permissions, 9);
                    }
                }
                break;
            // Toggle the add options
            case 3:
                final CampaignManagerActivity campaignActivity = activity;
                final boolean condition = !campaignActivity.isBusy;
                SlideAnimations.rotateIcon(view, condition);
                campaignActivity.isBusy = condition;
                final ExtendedFloatingActionButton fab = campaignActivity.addFab;
                if (condition) {
                    // Shrink the FabAdd when the user taps to show other options
                    fab.shrink(new FabShrinkListener(campaignActivity));
                } else {
                    // Extend the FabAdd and hide options
                    fab.extend(new FabExtendListener(campaignActivity));
                }
                break;
            // Open excel import
            case 4:
                final CampaignManagerActivity excelActivity = activity;
                permissions = ContactPermissions.readContactsPermissions;
                if (PermissionUtils.hasSelfPermissions(excelActivity, permissions)) {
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
                        ActivityCompat.requestPermissions(excelActivity, permissions, 10);
                    }
                }
                break;
            // Pick csv file action
            case 5:
                final CampaignManagerActivity csvActivity = activity;
                permissions = ContactPermissions.writeStoragePermissions;
                if (PermissionUtils.hasSelfPermissions(csvActivity, permissions)) {
                    csvActivity.pickCsvFile();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(csvActivity, permissions)) {
                    csvActivity.showPermissionRationale(new ContactPermissions.WriteStoragePermissionRequest(csvActivity));
                } else {
                    ActivityCompat.requestPermissions(csvActivity, permissions, 8);
                }
                break;
            // Open excel picker
            default:
                final CampaignManagerActivity excelPickerActivity = activity;
                permissions = ContactPermissions.allPermissions;
                if (PermissionUtils.hasSelfPermissions(excelPickerActivity, permissions)) {
                    excelPickerActivity.pickExcelFile();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(excelPickerActivity, permissions)) {
                        excelPickerActivity.showPermissionRationale(new ContactPermissions.AllPermissionsRequest(excelPickerActivity));
                    } else {
                        ActivityCompat.requestPermissions(excelPickerActivity, permissions, 11);
                    }
                }
        }
    }
}

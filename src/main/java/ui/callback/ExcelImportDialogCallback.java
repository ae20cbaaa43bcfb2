/*
 * Handles the three options of the campaign manager's Excel import dialog: choosing an .xlsx file
 * through the system picker, downloading a sample workbook, and recording whether the sheet starts
 * with a header row.
 */
package ui.callback;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import dialogs.ImportOptionsListener;

/**
 * {@link ImportOptionsListener} that handles
 * excel import dialog callbacks
 */
public final class ExcelImportDialogCallback implements ImportOptionsListener {

    public final CampaignManagerActivity activity;

    /**
     * Constructor
     *
     * @param activity controlling activity
     */
    public ExcelImportDialogCallback(CampaignManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Option to choose file
     *
     * @param dialog owner
     */
    @Override
    public final void onChooseFile(final Dialog dialog) {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The MIME type limits the picker to .xlsx workbooks, and the openable category asks only
        // for files that can be opened as streams.
        intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The picked file returns to the activity's onActivityResult under request code 234.
            // If starting the picker throws, for example because no app handles the intent, the
            // toast below is shown instead.
            activity.startActivityForResult(intent, 234);
        } catch (final Exception unused) {
            Toast.makeText(
                    activity.currentActivity,
                    "activity not found",
                    Toast.LENGTH_SHORT
            ).show();
        }
        // The dialog is dismissed whether or not the picker started.
        activity.dismissDialog(dialog);
    }

    /**
     * Download excel sample
     */
    @Override
    public final void onDownloadSample() {
        CampaignManagerActivity.enqueueDownload(
                activity,
                "https://storage.example/sample-bucket/sample_excel_import.xlsx",
                "wbs_demo_excel_import_1.xlsx"
        );
    }

    /**
     * Callback for header toggling
     */
    @Override
    public final void onHeaderToggled(final boolean isChecked) {
        // headerRows holds how many leading rows are headers: 1 when the box is checked, 0
        // otherwise.
        activity.headerRows = isChecked ? 1 : 0;
    }
}

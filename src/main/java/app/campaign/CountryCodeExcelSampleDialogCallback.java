/*
 * Answers the import-options dialog for the country-code Excel import on the campaign detail
 * screen. A sample press downloads a sample workbook, and the header toggle is ignored. Choosing a
 * file launches a document picker, whose result comes back to the activity's onActivityResult
 * under its own request code.
 */
package app.campaign;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import dialogs.ImportOptionsListener;

public final class CountryCodeExcelSampleDialogCallback implements ImportOptionsListener{
    public final CampaignDetailActivity activity;

    public CountryCodeExcelSampleDialogCallback(CampaignDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onHeaderToggled(boolean isChecked){
        // This import reads every row, so the header box changes nothing
    }

    @Override
    public final void onDownloadSample(){
        // The sample is saved through the activity's download helper under a fixed local file
        // name.
        CampaignDetailActivity.enqueueDownload(activity,"https://downloads.example/sample_excel_import_2.xlsx","wbs_demo_excel_import2.xlsx");
    }

    @Override
    public final void onChooseFile(Dialog dialog){
        // Opens a picker limited to .xlsx files. The pick comes back under request code 1878.
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // This is the MIME type of .xlsx workbooks, so older .xls files are not offered.
        intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Keep 1878 distinct from the 234 in ExcelSampleDialogCallback so the two picks can be
            // told apart.
            activity.startActivityForResult(intent, 1878);
        }
        catch (Exception ex) {
            // Reached when no app can take the intent.
            Toast.makeText(activity.activityContext,"activity not found",Toast.LENGTH_SHORT).show();
        }
        // The dialog closes whether or not the picker started.
        CampaignDetailActivity.dismissDialog(activity,dialog);
    }
}

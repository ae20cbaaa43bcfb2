/*
 * Shows, on the UI thread, a one-button dialog for an import stopped by a bad row, naming the row
 * number from the ImportResult. Action 0 covers an empty name or mobile; any other action reports
 * an invalid mobile.
 */
package app.sender;

import android.view.View;

import com.torrenix.whatsbulk.helpers.MessageDialog;

import app.campaign.result.ImportResult;

public final class ImportErrorRunnable implements Runnable {
    public final ExcelUploadFragment fragment;
    public final int action;
    public final ImportResult result;

    public ImportErrorRunnable(ExcelUploadFragment fragment, ImportResult result, int action) {
        this.action = action;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // requireActivity throws once the fragment has left its activity; the catch then
                // only prints the stack trace, after the progress bar is already hidden.
                try {
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    MessageDialog.createOneButton(fragment.requireActivity(), "Invalid Excel Data", "Mobile no or Name is empty on the line " + result.rowNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    MessageDialog.createOneButton(fragment.requireActivity(), "Invalid Excel Data", "Mobile no invalid on the line " + result.rowNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

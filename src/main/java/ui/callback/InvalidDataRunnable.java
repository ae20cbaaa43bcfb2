/*
 * Reports a bad spreadsheet row for ImportThread on the UI thread. It hides the progress layout
 * and opens a one-button dialog naming the row number from the ImportResult. Mode 0 says the name
 * or mobile number is empty; every other mode says the number is invalid.
 */
package ui.callback;

import android.view.View;

import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.utils.ImportThread;

import app.campaign.result.ImportResult;

public final class InvalidDataRunnable implements Runnable {
    public final int mode;
    public final ImportThread owner;
    public final ImportResult row;

    public void run() {
        switch (mode) {
            case 0:
                // If hiding the layout or building the dialog throws, the error is printed and
                // dropped, and the dialog may not appear.
                try {
                    owner.activity.progressLayout.setVisibility(View.GONE);
                    MessageDialog.createOneButton(owner.activity,
                        "Invalid Excel Data",
                        "Mobile no or Name is empty on the line " + row.rowNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    owner.activity.progressLayout.setVisibility(View.GONE);
                    MessageDialog.createOneButton(owner.activity,
                        "Invalid Excel Data",
                        "Mobile no invalid on the line " + row.rowNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    public InvalidDataRunnable(ImportThread importThread,
        ImportResult importResult, int mode) {
        this.mode = mode;
        owner = importThread;
        row = importResult;
    }
}

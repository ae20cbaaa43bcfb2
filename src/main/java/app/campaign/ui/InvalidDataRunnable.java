/*
 * Runs on the UI thread, posted by ImportThread when parseSheet stops a sheet at a bad row. It
 * hides the progress bar and shows a one-button dialog naming result.rowNumber. Kind 0 covers
 * statuses 2 and 3 (empty mobile or name), and kind 1 or any other value covers status 4 (mobile
 * not numeric).
 */
package app.campaign.ui;

import android.view.View;

import com.torrenix.whatsbulk.helpers.MessageDialog;

import app.campaign.result.ImportResult;

public class InvalidDataRunnable implements Runnable {
    public final int kind;
    public final ImportThread importThread;
    public final ImportResult result;

    public InvalidDataRunnable(ImportThread importThread,
                               ImportResult importResult,
                               int kind) {
        this.kind = kind;
        this.importThread = importThread;
        this.result = importResult;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                try {
                    importThread.fragment.progressBar.setVisibility(View.GONE);
                    MessageDialog.createOneButton(importThread.fragment.requireActivity(), "Invalid Excel Data",
                            "Mobile no or Name is empty on the line "+ result.rowNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1:
            default:
                try {
                    importThread.fragment.progressBar.setVisibility(View.GONE);
                    MessageDialog.createOneButton(importThread.fragment.requireActivity(), "Invalid Excel Data",
                            "Mobile no invalid on the line "+ result.rowNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}

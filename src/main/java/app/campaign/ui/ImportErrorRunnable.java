/*
 * Runs on the UI thread, posted by ImportThread, to end an import step by hiding the progress bar.
 * Kind 0 is posted after each fully parsed sheet and only hides the bar. Kinds 1 (extension not
 * .xlsx) and 2 (no extension) show the same wrong-format toast. Kind 3 and any other value, sent
 * when the thread throws, show a read-error toast.
 */
package app.campaign.ui;

import android.view.View;
import android.widget.Toast;

import app.logging.Logger;

public class ImportErrorRunnable implements Runnable {
    public final int kind;
    public final ImportThread importThread;

    public ImportErrorRunnable(ImportThread importThread, int kind) {
        this.kind = kind;
        this.importThread = importThread;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Logger.d("progressBar-->gone");
                importThread.fragment.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                Toast.makeText(importThread.fragment.requireActivity(), "Invalid file!!! - " +
                        "Not the xlsx file. Please check the format", Toast.LENGTH_SHORT).show();
                importThread.fragment.progressBar.setVisibility(View.GONE);
                break;
            case 2:
                Toast.makeText(importThread.fragment.requireActivity(), "Invalid file!!! - " +
                        "Not the xlsx file. Please check the format", Toast.LENGTH_SHORT).show();
                importThread.fragment.progressBar.setVisibility(View.GONE);
                break;
            case 3:
            default:
                Toast.makeText(importThread.fragment.requireActivity(), "Error occurred in reading the excel/invalid format",
                        Toast.LENGTH_SHORT).show();
                importThread.fragment.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}

/*
 * Ends an ImportThread's progress display on the UI thread, and every mode hides the progress
 * layout. Mode 0 also writes a debug log line. Modes 1 and 2 first toast the same not-an-xlsx
 * message. Any other value, negatives included, toasts the general read-error message.
 */
package ui.callback;

import android.view.View;
import android.widget.Toast;

import com.torrenix.whatsbulk.ui.utils.ImportThread;
import app.logging.Logger;

public final class ProgressErrorRunnable implements Runnable {
    public final int mode;
    public final ImportThread owner;

    public void run() {
        switch (mode) {
            case 0:
                // Logged before hiding, so the log shows this branch was reached.
                Logger.d("progressBar-->gone");
                owner.activity.progressLayout.setVisibility(View.GONE);
                return;
            case 1:
                // The toast uses currentActivity as its context, not the activity field itself.
                Toast.makeText(owner.activity.currentActivity, "Invalid file!!! - Not the xlsx file. Please check the format", Toast.LENGTH_SHORT)
                        .show();
                owner.activity.progressLayout.setVisibility(View.GONE);
                return;
            case 2:
                Toast.makeText(owner.activity.currentActivity, "Invalid file!!! - Not the xlsx file. Please check the format", Toast.LENGTH_SHORT)
                        .show();
                owner.activity.progressLayout.setVisibility(View.GONE);
                return;
            // Catches every mode besides 0, 1 and 2.
            default:
                Toast.makeText(owner.activity.currentActivity, "Error occurred in reading the excel/invalid format", Toast.LENGTH_SHORT).show();
                owner.activity.progressLayout.setVisibility(View.GONE);
                return;
        }
    }

    public ProgressErrorRunnable(ImportThread importThread, int mode) {
        this.mode = mode;
        owner = importThread;
    }
}

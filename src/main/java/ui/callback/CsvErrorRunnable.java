/*
 * Ends a CSV import on the UI thread. Mode 0 only hides the progress layout, and any other mode
 * first shows the read-error toast.
 */
package ui.callback;

import android.view.View;
import android.widget.Toast;

public final class CsvErrorRunnable implements Runnable {
    /**
     * CsvImportThread passes 0 after a full read and 1 from its catch block.
     */
    public final int mode;
    public final CsvImportThread owner;

    public void run() {
        switch (mode) {
            case 0:
                owner.activity.progressLayout.setVisibility(View.GONE);
                return;
            default:
                Toast.makeText(owner.activity.currentActivity, "Error occurred in reading the csv/invalid format", Toast.LENGTH_SHORT).show();
                owner.activity.progressLayout.setVisibility(View.GONE);
                return;
        }
    }

    public CsvErrorRunnable(CsvImportThread importThread, int mode) {
        this.mode = mode;
        owner = importThread;
    }
}

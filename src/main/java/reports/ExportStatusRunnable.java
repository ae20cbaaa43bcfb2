/*
 * Posts one of three export status updates to the detailed report activity: mode 0 shows the
 * progress bar, mode 1 hides it, and any other mode shows the success toast.
 */
package reports;

import android.view.View;
import android.widget.Toast;

import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;

public final class ExportStatusRunnable implements Runnable {
    public final int mode;
    public final ReportDetailedActivity.ExportTask owner;

    @Override
    public final void run() {
        // Any mode other than 0 and 1, including negative ones, falls through to the success
        // toast.
        switch (mode) {
            case 0:
                owner.activity.progressBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                owner.activity.progressBar.setVisibility(View.GONE);
                return;
            default:
                Toast.makeText(owner.activity, "Successfully exported", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public ExportStatusRunnable(ReportDetailedActivity.ExportTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}

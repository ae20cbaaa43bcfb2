/*
 * Observes a list for the detailed report activity and either fills its adapter or closes the
 * screen. Kinds 0 and 1 behave alike: an empty list shows a "No reports available" toast and
 * finishes the activity. Any other kind finishes without a toast.
 */
package reports;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;

import java.util.List;

public final class ReportListObserver implements Observer {
    public final int kind;
    public final ReportDetailedActivity activity;

    @Override
    public final void onChanged(Object object) {
        List fullList;
        // kind only decides whether the empty case shows a toast; every branch handles a non-empty
        // list the same way.
        switch (kind){
            case 0:
                // The observed value is cast to List, so the source must emit lists, and a null
                // emission throws on size().
                fullList = (List) object;
                // An empty list ends the activity, so the screen is never left blank; a non-empty
                // list goes to the activity's adapter through submitList.
                if (fullList.size() == 0) {
                    Toast.makeText(activity, "No reports available ", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    activity.adapter.submitList(fullList);
                }
                return;
            case 1:
                fullList = (List) object;
                if (fullList.size() == 0) {
                    Toast.makeText(activity, "No reports available ", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    activity.adapter.submitList(fullList);
                }
                return;
            default:
                fullList = (List) object;
                if (fullList.size() == 0) {
                    activity.finish();
                } else {
                    activity.adapter.submitList(fullList);
                }
        }
    }

    public ReportListObserver(ReportDetailedActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

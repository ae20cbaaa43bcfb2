/*
 * Turns a click on one of a report row's cards into a launch of the detailed report screen. Each
 * click reads the row's current position from the holder, takes that campaign from the adapter's
 * list, reaches the fragment through the adapter's host, and fills an intent whose "status" extra
 * is "success", "fail" or "pending". The pending card also resets the "review_wbs" preference to 0
 * and adds campaignId and campaignName extras.
 */
package reports;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;

import app.campaign.model.Campaign;

import java.io.Serializable;

/**
 * One listener class serves the three count cards of a report; target must be a ReportAdapter.
 */
public final class ReportActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a value other than 0, 1 or 2 makes a click do nothing.
     */
    public final int type;
    /**
     * Declared as a plain adapter but cast to ReportAdapter on every click, so passing another
     * adapter type fails with ClassCastException only when a card is clicked.
     */
    public final RecyclerView.Adapter target;
    public final RecyclerView.ViewHolder holder;

    // type: 0 = success card, 1 = fail card, 2 = pending card
    @Override
    public final void onClick(View view) {
        int pos;
        switch (type){
            case 0:
                ReportAdapter adapter = (ReportAdapter) this.target;
                // The position is read at click time and must be a valid index into the current
                // list; NO_POSITION (-1) from a holder that is no longer bound would make get
                // throw.
                pos = holder.getBindingAdapterPosition();
                ReportFragment.ReportHost host = adapter.host;
                Campaign campaign = (Campaign) adapter.getCurrentList().get(pos);
                // The host must be the fragment's ReportHostImpl; this cast is how the listener
                // reaches the fragment to start the activity and show toasts.
                ReportFragment fragment = ((ReportFragment.ReportHostImpl) host).fragment();
                Intent myIntent = new Intent(fragment.requireActivity(),  ReportDetailedActivity.class);
                myIntent.putExtra("dashId", campaign.status);
                myIntent.putExtra("status", "success");
                myIntent.putExtra("text",campaign.endDate);
                if (campaign.attachments != null) {
                    // The cast to Serializable selects putExtra(String, Serializable); the
                    // attachments list must really be serializable, or the cast fails.
                    myIntent.putExtra("mediaGroupList", (Serializable) campaign.attachments);
                }

                // The intent is built first but handed to startActivity only when status is non-null, and
                // status is also what travels as "dashId". With a null status only the toast
                // appears.
                if (campaign.status == null) {
                    Toast.makeText(fragment.requireActivity(), "No detailed report available",Toast.LENGTH_SHORT).show();
                }
                else{fragment.startActivity(myIntent);}
                return;
            case 1:
                adapter = (ReportAdapter) this.target;
                pos = holder.getBindingAdapterPosition();
                host = adapter.host;
                campaign = (Campaign) adapter.getCurrentList().get(pos);
                fragment = ((ReportFragment.ReportHostImpl) host).fragment();
                myIntent = new Intent(fragment.requireActivity(), ReportDetailedActivity.class);
                myIntent.putExtra("dashId", campaign.status);
                myIntent.putExtra("status", "fail");
                // Only the fail card adds the campaign name under "name"; the pending card sends
                // it as "campaignName" instead.
                myIntent.putExtra("name",campaign.name);
                myIntent.putExtra("text",campaign.endDate);

                if (campaign.attachments != null) {
                    myIntent.putExtra("mediaGroupList",  (Serializable) campaign.attachments);
                }

                if (campaign.status == null) {
                    Toast.makeText(fragment.requireActivity(), "No detailed report available",Toast.LENGTH_SHORT).show();
                }
                else{fragment.startActivity(myIntent);}

                return;
            case 2:
                adapter = (ReportAdapter) this.target;
                pos = holder.getBindingAdapterPosition();
                host = adapter.host;
                campaign = (Campaign) adapter.getCurrentList().get(pos);

                fragment = ((ReportFragment.ReportHostImpl) host).fragment();
                // Written before the status check, so the preference resets to 0 even when the
                // toast is shown in place of the screen.
                PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity()).edit().putInt("review_wbs", 0).apply();
                myIntent = new Intent(fragment.requireActivity(), ReportDetailedActivity.class);
                myIntent.putExtra("dashId", campaign.status);
                myIntent.putExtra("status", "pending");
                myIntent.putExtra("text",campaign.endDate);

                // The campaign's type field is what travels as "campaignId".
                myIntent.putExtra("campaignId", campaign.type);
                myIntent.putExtra("campaignName", campaign.name);

                if (campaign.attachments != null) {
                    myIntent.putExtra("mediaGroupList", (Serializable) campaign.attachments);
                }

                if (campaign.status == null) {
                    Toast.makeText(fragment.requireActivity(), "No detailed report available",Toast.LENGTH_SHORT).show();

                }
                else{fragment.startActivity(myIntent);}
                return;
        }
    }

    /**
     * Argument order is target, holder, type, so callers pass the type last, e.g. new
     * ReportActionListener(this, holder, 0).
     */
    public ReportActionListener(RecyclerView.Adapter target , RecyclerView.ViewHolder holder,int type) {
        this.type = type;
        this.target = target;
        this.holder = holder;

    }
}

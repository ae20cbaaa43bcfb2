package reports;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;

import contacts.ContactAdapter;
import dialogs.DialogHolder;
import app.campaign.model.Campaign;
import theme.ThemeHelper;
import app.campaign.viewmodel.CampaignViewModel;

import java.io.Serializable;

/**
 * One listener class serves four kinds of click. Types 0 to 2 cast target to ReportAdapter and any
 * other type casts it to ContactAdapter, so a mismatched adapter throws ClassCastException.
 */
public final class ReportActionListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.e_2 target;
    public final int position;

    // type: 0 = success card, 1 = fail card, 2 = pending card, otherwise a contact picked in a dialog
    @Override
    public final void onClick(View view) {
        int pos;
        switch (type){
            case 0:
                ReportAdapter adapter = (ReportAdapter) this.target;
                pos = position;
                ReportFragment.ReportHost host = adapter.host;
                Campaign campaign = (Campaign) adapter.q(pos);
                ReportFragment fragment = ((ReportFragment.ReportHostImpl) host).fragment();
                Intent myIntent;
                myIntent = new Intent(fragment.i0(),  ReportDetailedActivity.class);
                myIntent.putExtra("dashId", campaign.status);
                myIntent.putExtra("status", "success");
                myIntent.putExtra("text",campaign.endDate);
                // The attachments extra is added only when the list exists, so the receiving
                // screen finds the key absent rather than holding null.
                if (campaign.attachments != null) {
                    myIntent.putExtra("mediaGroupList", (Serializable) campaign.attachments);
                }

                // The intent is built first but handed to q0 only when status is non-null, and
                // status is also what travels as "dashId". With a null status only the toast
                // appears.
                if (campaign.status == null) {
                    Toast.makeText(fragment.i0(), "No detailed report available",Toast.LENGTH_SHORT).show();
                }
                else{fragment.q0(myIntent);}
                return;
            case 1:
                adapter = (ReportAdapter) this.target;
                pos = position;
                host = adapter.host;
                campaign = (Campaign) adapter.q(pos);
                fragment = ((ReportFragment.ReportHostImpl) host).fragment();
                myIntent = new Intent(fragment.i0(), ReportDetailedActivity.class);
                myIntent.putExtra("dashId", campaign.status);
                myIntent.putExtra("status", "fail");
                // Unlike the success branch, the fail branch also sends the campaign name.
                myIntent.putExtra("name",campaign.name);
                myIntent.putExtra("text",campaign.endDate);

                myIntent.putExtra("text",campaign.endDate);

                if (campaign.attachments != null) {
                    myIntent.putExtra("mediaGroupList",  (Serializable) campaign.attachments);
                }

                if (campaign.status == null) {
                    Toast.makeText(fragment.i0(), "No detailed report available",Toast.LENGTH_SHORT).show();
                }
                else{fragment.q0(myIntent);}

                return;
            case 2:
                adapter = (ReportAdapter) this.target;
                pos = position;
                host = adapter.host;
                campaign = (Campaign) adapter.q(pos);

                fragment = ((ReportFragment.ReportHostImpl) host).fragment();
                // "review_wbs" is reset to 0 on every pending click, before the status check, so
                // it is reset even when no report opens.
                ThemeHelper.getPreferences(fragment.i0()).edit().putInt("review_wbs", 0).apply();
                myIntent = new Intent(fragment.i0(), ReportDetailedActivity.class);
                myIntent.putExtra("dashId", campaign.status);
                myIntent.putExtra("status", "pending");
                myIntent.putExtra("text",campaign.endDate);

                // Only the pending branch adds campaign.type as "campaignId" and the name as
                // "campaignName".
                myIntent.putExtra("campaignId", campaign.type);
                myIntent.putExtra("campaignName", campaign.name);

                if (campaign.attachments != null) {
                    myIntent.putExtra("mediaGroupList", (Serializable) campaign.attachments);
                }

                if (campaign.status == null) {
                    Toast.makeText(fragment.i0(), "No detailed report available",Toast.LENGTH_SHORT).show();

                }
                else{fragment.q0(myIntent);}
                return;
            default:
                ContactAdapter adapter2 = (ContactAdapter) this.target;
                int pos2 = this.position;
                DialogHolder holder = adapter2.holder;
                // With no holder the click does nothing.
                if (holder != null) {
                    CampaignViewModel viewModel = (CampaignViewModel) holder.viewModel;
                    ContactAdapter sourceAdapter = (ContactAdapter) holder.adapter;
                    Dialog dialog = (Dialog) holder.dialog;

                    // The number comes from the holder's adapter, not from adapter2. pos2 must be
                    // a valid index in that list or get throws IndexOutOfBoundsException.
                    String number = sourceAdapter.d_3.f.get(pos2).number;
                    // The number is handed to selectedNumber before the dialog closes, so it is
                    // already set when the cancel listener runs.
                    viewModel.selectedNumber.h(number);
                    // The dialog is cancelled only while it is still showing.
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                }
                return;
        }
    }

    /**
     * Argument order is target, position, type, so callers pass the type last, e.g. new
     * ReportActionListener(this, i, 0).
     */
    public ReportActionListener(RecyclerView.e_2 target , int position,int type) {
        this.type = type;
        this.target = target;
        this.position = position;

    }
}

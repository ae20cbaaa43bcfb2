/*
 * Click handler for CampaignSummaryFragment, where mode picks the action. Mode 0 opens the
 * campaign editor, or the purchase screen past the free limit. Mode 1 exports the campaigns, going
 * through the permission flow in PermissionRequests when needed. Any other mode asks to confirm
 * deleting campaigns. The fragment and adapter passed in are held for use at click time.
 */
package app.campaign.ui;

import android.content.Intent;
import android.view.View;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import adapters.HeaderListAdapter;
import analytics.AnalyticsTracker;
import permissions.dispatcher.PermissionUtils;

public final class ClickListener implements View.OnClickListener {
    public final CampaignSummaryFragment owner;
    public final CampaignAdapter adapter;
    public final int mode;

    public ClickListener(CampaignSummaryFragment owner, CampaignAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CampaignSummaryFragment fragment = owner;
                // In mode 0 this local shadows the field and is typed as the base
                // HeaderListAdapter to reach its differ.
                HeaderListAdapter<?, ?> adapter = this.adapter;

                // More than two entries without a purchase sends the user to billing; for example,
                // size 3 unpaid opens BillingActivity with the max-limit text as heading, while
                // size 2 opens the editor.
                if (adapter.differ.getCurrentList().size() > 2 && !AppHelper.isPurchased(fragment.requireActivity())) {
                    AnalyticsTracker.logEvent(fragment.requireContext(), "purchase_from_add_contact_click");
                    String str = fragment.getString(R.string.text_purchase_body_max);
                    Intent prefIntent = new Intent(fragment.requireActivity(), BillingActivity.class);
                    prefIntent.putExtra("heading", str);
                    fragment.startActivity(prefIntent);
                } else {
                    Intent intent = new Intent(fragment.getContext(), CampaignManagerActivity.class);
                    fragment.startActivity(intent);
                    // The slide transition applies only on the editor path.
                    fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            case 1:
                // When permission is missing, the callback is stored in pendingExportCallback
                // before either the rationale or the request. The rationale is shown first when it
                // is required.
                if (PermissionUtils.hasSelfPermissions(owner.requireActivity(), PermissionRequests.exportPermissions)) {
                    owner.exportCampaigns(this.adapter);
                } else {
                    PermissionRequests.pendingExportCallback = new PermissionRequests.ExportPermissionCallback(owner, this.adapter);
                    if (PermissionUtils.shouldShowRequestPermissionRationale(owner, PermissionRequests.exportPermissions)) {
                        owner.showPermissionRationale(PermissionRequests.pendingExportCallback);
                    } else {
                        // 12 is the request code that the permission result carries back to the
                        // fragment.
                        owner.requestPermissions(PermissionRequests.exportPermissions, 12);
                    }
                }
                return;
        }

        // Any mode other than 0 or 1 lands here and opens the delete confirmation.
        // The counters are reset before the dialog opens, so each confirmation starts from a fresh
        // count.
        owner.deletedCount = 0;
        // The item count is taken at click time, before the dialog opens.
        owner.totalCampaigns = adapter.getItemCount();
        // The dialog is created first, and its two-button listener is then set to a
        // DeleteCampaignListener holding the fragment and adapter.
        MessageDialog.createTwoButton(owner.requireActivity(), "Delete the Campaign ?", owner.getString(R.string.text_confirm_campaign_delete))
                .twoButtonListener = new DeleteCampaignListener(owner, adapter);
    }
}

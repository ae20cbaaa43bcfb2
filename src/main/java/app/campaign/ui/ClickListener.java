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
                HeaderListAdapter<?, ?> adapter = this.adapter;

                // With more than two entries and no purchase, the click opens BillingActivity with
                // the limit message instead of the campaign manager.
                if (adapter.differ.getCurrentList().size() > 2 && !AppHelper.isPurchased(fragment.requireActivity())) {
                    AnalyticsTracker.logEvent(fragment.requireContext(), "purchase_from_add_contact_click");
                    String str = fragment.getString(R.string.text_purchase_body_max);
                    Intent prefIntent = new Intent(fragment.requireActivity(), BillingActivity.class);
                    prefIntent.putExtra("heading", str);
                    fragment.startActivity(prefIntent);
                } else {
                    Intent intent = new Intent(fragment.getContext(), CampaignManagerActivity.class);
                    fragment.startActivity(intent);
                    // The slide transition is applied only on the manager path, not when billing
                    // opens.
                    fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            case 1:
                CampaignSummaryFragment fragment2 = owner;
                CampaignAdapter adapter2 = this.adapter;

                // When permission is missing, the callback is stored in pendingCallback before
                // either the rationale or the request. The rationale is shown first when it is
                // required.
                if (PermissionUtils.hasSelfPermissions(fragment2.requireActivity(), PermissionRequests.storagePermissions)) {
                    fragment2.exportCampaigns(adapter2);
                } else {
                    PermissionRequests.pendingCallback = new PermissionRequests.StoragePermissionCallback(fragment2, adapter2);
                    if (PermissionUtils.shouldShowRequestPermissionRationale(fragment2, PermissionRequests.storagePermissions)) {
                        fragment2.showPermissionRationale(PermissionRequests.pendingCallback);
                    } else {
                        fragment2.requestPermissions(PermissionRequests.storagePermissions, 12);
                    }
                }
                return;
        }

        // Any mode other than 0 or 1 lands here and opens the delete confirmation.
        CampaignSummaryFragment fragment3 = owner;
        CampaignAdapter adapter3 = adapter;
        // The counters are reset before the dialog opens, so each confirmation starts from a fresh
        // count.
        fragment3.deletedCount = 0;
        fragment3.totalCampaigns = adapter3.getItemCount();
        MessageDialog.createTwoButton(fragment3.requireActivity(), "Delete the Campaign ?", fragment3.getString(R.string.text_confirm_campaign_delete))
                .twoButtonListener = new DeleteCampaignListener(fragment3, adapter3);
    }
}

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
                if (adapter.differ.fullList.size() > 2 && !AppHelper.isPurchased(fragment.i0())) {
                    AnalyticsTracker.logEvent(fragment.j0(), "purchase_from_add_contact_click");
                    String str = fragment.F(R.string.text_purchase_body_max);
                    Intent prefIntent = new Intent(fragment.i0(), BillingActivity.class);
                    prefIntent.putExtra("heading", str);
                    fragment.q0(prefIntent);
                } else {
                    Intent intent = new Intent(fragment.y(), CampaignManagerActivity.class);
                    fragment.q0(intent);
                    // The slide transition is applied only on the manager path, not when billing
                    // opens.
                    fragment.i0().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            case 1:
                CampaignSummaryFragment fragment2 = owner;
                CampaignAdapter adapter2 = this.adapter;

                // When permission is missing, the callback is stored in pendingCallback before
                // either the rationale or the request. The rationale is shown first when it is
                // required.
                if (PermissionUtils.hasSelfPermissions(fragment2.i0(), PermissionRequests.storagePermissions)) {
                    fragment2.onPermissionsGranted(adapter2);
                } else {
                    PermissionRequests.pendingCallback = new PermissionRequests.StoragePermissionCallback(fragment2, adapter2);
                    if (PermissionUtils.shouldShowRequestPermissionRationale(fragment2, PermissionRequests.storagePermissions)) {
                        fragment2.showRationale(PermissionRequests.pendingCallback);
                    } else {
                        fragment2.h0(12, PermissionRequests.storagePermissions);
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
        fragment3.totalCampaigns = adapter3.e();
        MessageDialog.createTwoButton(fragment3.i0(), "Delete the Campaign ?", fragment3.F(R.string.text_confirm_campaign_delete))
                .twoButtonListener = new CampaignSummaryFragment.DeleteCampaignListener(fragment3, adapter3);
    }
}

package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrenix.whatsbulk.services.WASenderFgSvc;
import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;
import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

/**
 * Click handler of several screens; the constructor's code picks the action: 2 re-sends a report's
 * pending contacts, 3 hands the settings text dialog's value to its task and closes the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final int action;
    public final Object extra;

    public ActionClickListener(Object owner, Object target, int action, Object extra) {
        this.owner = owner;
        this.target = target;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 2: {
                // The report's text and campaign go back to the sending service; "status" false
                // sends only the contacts still pending, not the whole campaign.
                ReportDetailedActivity activity = (ReportDetailedActivity) this.owner;
                Bundle bundle = (Bundle) this.extra;
                Intent intent = new Intent(activity, WASenderFgSvc.class);
                intent.setAction("ACTION_START_SERVICE");
                intent.putExtra("start", true);
                intent.putExtra("status", false);
                if (bundle.containsKey("mediaGroupList"))
                    intent.putExtra("mediaGroupList", bundle.getSerializable("mediaGroupList"));
                intent.putExtra("sendText", ((TextView) this.target).getText().toString());
                intent.putExtra("campaignId", bundle.getString("campaignId"));
                intent.putExtra("campaignName", bundle.getString("campaignName"));
                activity.startService(intent);
                return;
            }
            case 3: {
                SettingsActivity activity = (SettingsActivity) this.owner;
                ((SettingsActivity.SettingsCallback) this.target).onTextEntered(activity.textDialogBinding.textValue.getText().toString());
                ((Dialog) this.extra).dismiss();
                return;
            }
        }
    }
}

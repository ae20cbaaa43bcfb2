/*
 * Runs one of three screen actions on a click, chosen by the integer code given at construction.
 * The owner, target and extra objects are cast to the types that code expects, so a mismatched set
 * fails with ClassCastException only when the click happens. Code 1 opens the add-contact dialog
 * or queues a permission request. Code 2 builds an intent for the sending service. Code 3 forwards
 * the settings dialog's text to its callback and then closes that dialog.
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.services.WASenderFgSvc;
import com.torrenix.whatsbulk.ui.group.GrabberActivity;
import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;
import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

import app.grabber.ContactTableAdapter;
import app.grabber.GrabberPermissions;
import app.grabber.NewContactCallback;
import permissions.dispatcher.PermissionUtils;

/**
 * Click handler of several screens; the constructor's code picks the action: 1 adds a contact by
 * hand to the grabber's table, 2 re-sends a report's pending contacts, 3 hands the settings text dialog's value to its task and closes the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The screen the action runs on: GrabberActivity for code 1, ReportDetailedActivity for 2,
     * SettingsActivity for 3.
     */
    public final Object owner;
    /**
     * ContactTableAdapter for code 1, the TextView whose text is re-sent for 2, the
     * SettingsCallback for 3.
     */
    public final Object target;
    public final int action;
    /**
     * The RecyclerView for code 1, the report's Bundle for 2, the Dialog to dismiss for 3.
     */
    public final Object extra;

    public ActionClickListener(Object owner, Object target, int action, Object extra) {
        this.owner = owner;
        this.target = target;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 1, 2 or 3 matches no case, and the click does nothing.
        switch (this.action) {
            case 1: {
                // Needs the contacts permissions (code 17): granted, the contact dialog opens at once;
                // otherwise the request waits in pendingContactsCallback, as for saving (code 16).
                GrabberActivity activity = (GrabberActivity) this.owner;
                ContactTableAdapter adapter = (ContactTableAdapter) this.target;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                String[] perms = GrabberPermissions.contactPermissions;
                if (PermissionUtils.hasSelfPermissions(activity, perms)) {
                    AppHelper.showSaveContactDialog(activity, new NewContactCallback(activity, adapter, recyclerView));
                } else {
                    // The request is kept in a static field until the permission result arrives. A
                    // second click before then replaces the earlier pending request.
                    GrabberPermissions.pendingContactsCallback = new GrabberPermissions.ContactsPermissionRequest(activity, adapter, recyclerView);
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
                        activity.showPermissionRationale(GrabberPermissions.pendingContactsCallback);
                    } else {
                        ActivityCompat.requestPermissions(activity, perms, 17);
                    }
                }
                return;
            }
            case 2: {
                // The report's text and campaign go back to the sending service; "status" false
                // sends only the contacts still pending, not the whole campaign.
                ReportDetailedActivity activity = (ReportDetailedActivity) this.owner;
                Bundle bundle = (Bundle) this.extra;
                Intent intent = new Intent(activity, WASenderFgSvc.class);
                intent.setAction("ACTION_START_SERVICE");
                intent.putExtra("start", true);
                intent.putExtra("status", false);
                // The media list is copied only when the bundle has it, so a report without media
                // sends no such extra.
                if (bundle.containsKey("mediaGroupList"))
                    intent.putExtra("mediaGroupList", bundle.getSerializable("mediaGroupList"));
                // The text is read from the view at click time, so edits made on screen go with
                // the resend.
                intent.putExtra("sendText", ((TextView) this.target).getText().toString());
                intent.putExtra("campaignId", bundle.getString("campaignId"));
                intent.putExtra("campaignName", bundle.getString("campaignName"));
                activity.startService(intent);
                return;
            }
            case 3: {
                // The value comes from the activity's textDialogBinding field as it reads at the
                // moment of the click, and the dialog in extra closes only after onTextEntered
                // returns.
                SettingsActivity activity = (SettingsActivity) this.owner;
                ((SettingsActivity.SettingsCallback) this.target).onTextEntered(activity.textDialogBinding.textValue.getText().toString());
                ((Dialog) this.extra).dismiss();
                return;
            }
        }
    }
}

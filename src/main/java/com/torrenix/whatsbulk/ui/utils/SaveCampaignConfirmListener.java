/*
 * Checks the campaign name and starts saving the current contact list as a campaign. A name
 * shorter than four characters only puts an error on the field: "abc" fails, while "ab c" passes
 * because spaces count. Otherwise the progress panel is prepared for the adapter's item count, a
 * random UUID becomes the campaign id, and AppHelper turns the name into a contact group id. The
 * campaign row is then inserted, and CampaignSendThread gets the activity, the name field, the
 * campaign id and the group id.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torrenix.whatsbulk.helpers.AppHelper;

import java.util.UUID;

import ui.callback.CampaignSendThread;

import app.logging.Logger;

import app.campaign.model.ContactTemplate;

import util.StringHelper;

public final class SaveCampaignConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SaveCampaignClickListener listener;
    public final EditText nameInput;

    public SaveCampaignConfirmListener(EditText nameInput, AlertDialog dialog, SaveCampaignClickListener listener) {
        this.listener = listener;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CampaignManagerActivity activity = listener.activity;
        if (this.nameInput.getText().toString().length() < 4) {
            this.nameInput.setError("Campaign Name should be 4 or more characters");
        } else {
            activity.totalRecords = activity.contactAdapter.getItemCount();
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setMax(activity.totalRecords);
            activity.progressBar.setIndeterminate(false);
            // With 25 items the bar's maximum is 25 and the text starts at "saving the records
            // 0/25".
            activity.progressText.setText(StringHelper.newBuilder("Please wait...saving the records 0/").append(activity.totalRecords).toString());
            String campaignId = UUID.randomUUID().toString();
            String contactGroup = AppHelper.getOrCreateGroupId(activity.getBaseContext(), nameInput.getText().toString());
            Logger.d("groupId-->" + contactGroup);
            // A group id of "-1" is the failure value. The dialog stays open, no campaign row is
            // inserted and no save thread starts.
            if (!contactGroup.equals("-1")) {
                activity.campaignViewModel.insertCampaign(new ContactTemplate(campaignId, nameInput.getText().toString()));
                activity.dismissDialog(dialog);
                new CampaignSendThread(activity, nameInput, campaignId, contactGroup).start();
            } else {
                Toast.makeText(activity.currentActivity, "Error, Please contact the developer", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

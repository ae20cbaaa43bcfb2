/*
 * Save-button handler that opens the dialog for naming a new campaign. A free user with more than
 * 10 contacts in the adapter's current list gets the purchase screen instead, so exactly 10 can
 * still be saved even though adding stops at 10. The dialog's SAVE button gets no listener here.
 * The show listener receives the name field, the dialog and this object, the same three values
 * that SaveCampaignConfirmListener takes.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;

import ui.callback.RenameDialogShowListener;

public final class SaveCampaignClickListener implements View.OnClickListener {
    public final CampaignManagerActivity activity;

    public SaveCampaignClickListener(CampaignManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.contactAdapter.differ.getCurrentList().size() > 10 && !AppHelper.isPurchased(this.activity)) {
            this.activity.showPurchaseScreen("Please purchase the premium version, for saving more than 10 contacts to a campaign");
        } else {
            View view = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.dialog_save_campaign, null);
            EditText name = view.findViewById(R.id.name);
            ((TextView) view.findViewById(R.id.lbl_contact)).setText(String.format("The contacts will be saved to %s You can change the mode in settings of the app", this.activity.contactType.equals("") ? "phone" : this.activity.contactType));
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setTitle("SAVE CONTACTS AS NEW CAMPAIGN");
            builder.setPositiveButton("SAVE", null);
            builder.setNegativeButton("CANCEL", new CancelDialogListener());
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new RenameDialogShowListener(name, dialog,this));
            dialog.show();
        }
    }

}

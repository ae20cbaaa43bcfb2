/*
 * Bridges the add-contact dialog to the campaign manager's view model, so a confirmed entry
 * becomes a stored contact without the dialog knowing the activity.
 */
package contactdialog;

import android.app.Dialog;

import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import app.campaign.model.Contact;
import dialogs.AddContactListener;

/**
 * OK of the add-contact dialog on the campaign manager: the typed name and full number join the
 * unassigned contacts, the add menu folds and the dialog closes.
 */
public final class SaveContactRecordsListener implements AddContactListener {
    public final CampaignManagerActivity activity;

    public SaveContactRecordsListener(CampaignManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactEntered(Dialog dialog, String name, String number) {
        activity.campaignViewModel.insertContact(new Contact(name, number));
        // Clicking the add button again folds the menu instead of calling a separate close
        // routine.
        activity.addFab.performClick();
        activity.dismissDialog(dialog);
    }
}

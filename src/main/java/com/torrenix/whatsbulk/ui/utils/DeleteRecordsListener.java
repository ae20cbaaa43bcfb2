/*
 * Two-button dialog handler for removing list entries. Confirming walks the adapter's current list
 * and queues a ContactTask with mode 1 on the database write executor for each contact marked
 * selected, keyed only by its mobile number. The progress panel is shown before the loop and
 * hidden after it, and the success toast appears as soon as the tasks are queued, before they run.
 * Cancelling only closes the dialog.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.view.View;
import android.widget.Toast;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.MessageDialog;

import java.util.Iterator;

import app.campaign.model.Contact;

import app.campaign.task.CampaignRepository;
import app.campaign.task.ContactTask;

import viewmodel.CampaignViewModel;

public final class DeleteRecordsListener implements MessageDialog.OnTwoButtonClickListener {
    public final CampaignManagerActivity activity;

    public DeleteRecordsListener(CampaignManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveClick(MessageDialog dialog) {
        this.activity.dismissDialog(dialog);
        this.activity.progressLayout.setVisibility(View.VISIBLE);
        this.activity.progressBar.setIndeterminate(true);
        this.activity.progressText.setText("Please wait...deleting the records");
        Iterator it = this.activity.contactAdapter.differ.getCurrentList().iterator();
        while (it.hasNext()) {
            Contact contact = (Contact) it.next();
            if (contact.selected) {
                CampaignViewModel campaignViewModel = this.activity.campaignViewModel;
                String mobile = contact.mobile;
                CampaignRepository repository = campaignViewModel.repository;
                // Each selected contact gets its own task, and the loop does not wait for any of
                // them to finish.
                ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(new ContactTask(repository, mobile, 1));
            }
        }
        this.activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(this.activity.currentActivity, "Successfully deleted records", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNegativeClick(MessageDialog dialog) {
        this.activity.dismissDialog(dialog);
    }
}

/*
 * Runs on the UI thread once per contact checked by ValidationThread, raising the shared counter
 * and dialog progress. When the counter reaches the adapter's item count, it closes the dialog,
 * puts the checked list into the adapter and tells the user to use Delete All for flagged
 * contacts.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import com.torrenix.whatsbulk.helpers.MessageDialog;

import java.util.ArrayList;

import app.campaign.model.Contact;

public class ValidationProgressUpdater implements Runnable {
    public final ValidationThread thread;
    public final Contact contact;

    public ValidationProgressUpdater(ValidationThread validationThread, Contact contact) {
        this.thread = validationThread;
        this.contact = contact;
    }

    @Override
    public void run() {

        CampaignDetailActivity detailActivity = thread.clickListener.activity;
        // Only this UI-thread runnable changes the counter, so the posted updates are counted one
        // at a time.
        detailActivity.validationCount++;
        detailActivity.progressDialog.setProgress(detailActivity.validationCount);
        thread.clickListener.activity.progressDialog.setMessage("Now checking number :" + contact.mobile);
        // With 3 contacts, the third update brings the count to 3 and triggers the finish.
        if (thread.clickListener.activity.validationCount == thread.clickListener.adapter.getItemCount()) {
            // If the user has already cancelled the dialog, the list is not resubmitted and no
            // result dialog appears.
            if (thread.clickListener.activity.progressDialog.isShowing()) {
                thread.clickListener.activity.progressDialog.cancel();

                ArrayList<Contact> list = thread.clickListener.activity.validContacts;
                thread.clickListener.adapter.differ.submitList(list);
                // fullList gets its own copy of the same contacts, apart from the list the differ
                // holds.
                thread.clickListener.adapter.fullList = new ArrayList<>(list);
                thread.clickListener.adapter.notifyDataSetChanged();
                MessageDialog.createOneButton(thread.clickListener.activity, "Validation Result", "All the non valid contacts have been checked,if any. Please press the DELETE ALL button, if you want to delete it");
            }
        }
    }
}

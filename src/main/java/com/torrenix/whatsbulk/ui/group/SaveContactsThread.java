/*
 * Worker thread that saves each contact in the adapter's current list into a campaign group. For
 * each contact it builds a campaign Contact tagged with group, adds it to groupId through
 * AppHelper.addContactToGroup with the activity's contact type, inserts it through the activity's
 * view model and increments activity.savedCount. After each contact it posts to the UI thread
 * either a progress update or, for the last contact, code that cancels the progress dialog and
 * builds the success dialog, whose buttons open BaseActivity and finish the grabber.
 */
package com.torrenix.whatsbulk.ui.group;

import com.torrenix.whatsbulk.BaseActivity;
import android.content.Intent;
import android.widget.EditText;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;

import app.grabber.Contact;
import app.grabber.ContactTableAdapter;

import java.util.List;

import util.StringHelper;

public final class SaveContactsThread extends Thread {
    public final GrabberActivity activity;
    public final ContactTableAdapter adapter;
    public final String group;
    public final String groupId;
    public final EditText nameInput;

    public SaveContactsThread(GrabberActivity activity, ContactTableAdapter adapter, String group, String groupId, EditText nameInput) {
        this.activity = activity;
        this.adapter = adapter;
        this.group = group;
        this.groupId = groupId;
        this.nameInput = nameInput;
    }

    @Override
    public final void run() {
        // Reset first so a repeated save counts from zero again; the last-item check below depends
        // on it starting at 0.
        activity.savedCount = 0;

        List<Contact> list = adapter.differ.getCurrentList();
        for (Contact contact : list) {
            // Written fully qualified because the grabber's Contact, imported above, has the same
            // simple name.
            app.campaign.model.Contact campaignContact = new app.campaign.model.Contact(contact.name, contact.phone);
            campaignContact.group = this.group;
            AppHelper.addContactToGroup(activity.getBaseContext(), groupId, contact.name, contact.phone, activity.contactType);
            activity.viewModel.insert(campaignContact);
            // With 3 contacts, counts 1 and 2 post progress and count 3 posts the success
            // runnable; an empty list posts nothing, so the progress dialog is left untouched.
            ++activity.savedCount;
            // Only the iteration whose count equals the size of the list being saved takes the
            // success branch; every other one posts progress.
            if (activity.savedCount == list.size()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (activity.progressDialog.isShowing()) {
                            activity.progressDialog.cancel();
                        }
                        // The campaign name in the message is read from nameInput when this
                        // runnable runs on the UI thread.
                        MessageDialog dialog = MessageDialog.createTwoButton(activity, "Successfully Saved", StringHelper.newBuilder("You can now start sending message to campaign->").append((Object) SaveContactsThread.this.nameInput.getText()).append(" or manage campaign").toString());
                        dialog.setButtonLabels("Start Sending message", "Manage Campaign");
                        dialog.twoButtonListener = new MessageDialog.OnTwoButtonClickListener() {
                            @Override
                            public final void onPositiveClick(MessageDialog messageDialog) {
                                // Both buttons open BaseActivity with a PAGE extra, play the same
                                // slide, finish the grabber and then dismiss the dialog if it is
                                // still showing.
                                Intent intent = new Intent(activity, BaseActivity.class);
                                // PAGE 3 follows the "Manage Campaign" button (ok), and PAGE 1
                                // follows "Start Sending message" (cancel).
                                intent.putExtra("PAGE", 3);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                activity.finish();
                                if (messageDialog.isShowing()) {
                                    messageDialog.dismiss();
                                }
                            }

                            @Override
                            public final void onNegativeClick(MessageDialog messageDialog) {
                                Intent intent = new Intent(activity, BaseActivity.class);
                                intent.putExtra("PAGE", 1);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                activity.finish();
                                if (messageDialog.isShowing()) {
                                    messageDialog.dismiss();
                                }
                            }
                        };
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Progress is only updated while the dialog shows, and savedCount is read
                        // when the runnable runs, so it may already be past the count it had when
                        // the runnable was posted.
                        if (activity.progressDialog.isShowing()) {
                            activity.progressDialog.setMessage("In progress");
                            {
                                activity.progressDialog.setProgress(activity.savedCount);
                            }
                        }
                    }
                });
            }
        }
    }
}

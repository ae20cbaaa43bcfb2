/*
 * Saves each contact in the activity's current list on a background thread and reports progress
 * back on the UI thread. For each contact it stamps the country code, queues a database write and
 * adds it to the named campaign group. The thread and the activity share pendingCount,
 * totalRecords and isExiting. The loop counts up pendingCount, stops early when isExiting is set,
 * and posts a SaveResultRunnable either on stopping or when the count reaches totalRecords. Both
 * nested listeners dismiss their dialog, open BaseActivity at page 3 or 1, and finish the
 * activity.
 */
package ui.callback;

import com.torrenix.whatsbulk.BaseActivity;
import android.content.Intent;
import android.widget.EditText;

import app.campaign.model.Contact;
import app.campaign.task.CampaignRepository;
import tasks.ContactDbTask;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

/**
 * Background Thread
 */
public final class CampaignSendThread extends Thread {
    /**
     * Held for the whole run; every contact, flag, repository and UI post is reached through it.
     */
    public final CampaignManagerActivity activity;
    public final String countryCode;
    public final String campaignName;
    /**
     * Handed on to SaveResultRunnable; the loop itself never reads it.
     */
    public final EditText editText;

    public void run() {
        // Reset first so each run counts from zero and the completion check can match totalRecords
        // again.
        activity.pendingCount = 0;
        for (Contact contact : this.activity.contactAdapter.differ.getCurrentList()) {
            // The user asked to stop: report and leave the loop
            if(this.activity.isExiting) {
                // Cleared before reporting so a later run does not stop at its first contact;
                // contacts handled before the stop stay saved.
                this.activity.isExiting = false;
                this.activity.runOnUiThread(new SaveResultRunnable(this, editText, 0));
               break;
            }
            contact.group = countryCode;
            CampaignRepository repository = this.activity.campaignViewModel.repository;
            Contact[] contacts = {contact};
            // The write is queued on the database executor, so it may finish after the loop moves
            // on, even after completion is posted. Each call wraps just this one contact in its
            // own array.
            ContactsRoomDatabase.databaseWriteExecutor.execute(new ContactDbTask(repository, contacts, 22));

            // Called directly on this background thread, not posted to the UI.
            AppHelper.addContactToGroup(this.activity.getBaseContext(), campaignName, contact.name, contact.mobile, activity.contactType);

            // Pre-increment counts this contact first. For example, with totalRecords 3 the third
            // contact makes the count 3, so completion is posted ahead of that contact's progress
            // update.
            if (++activity.pendingCount == activity.totalRecords) {
                this.activity.runOnUiThread(new SaveResultRunnable(this, editText, 1));
            }

            // The lambda reads pendingCount when it runs on the UI thread, not when it is posted,
            // so the bar can jump to a later count.
            this.activity.runOnUiThread(() -> {
                activity.progressBar.setProgress(activity.pendingCount);
                activity.progressText.setText("Please wait...saving the records " + activity.pendingCount + "/" + activity.totalRecords);
            });
        }
    }

    /**
     * Opens the chosen page of the base activity and closes this one.
     */
    public static final class PartialSaveListener implements MessageDialog.OnTwoButtonClickListener {
        public final CampaignSendThread sendThread;

        public PartialSaveListener(CampaignSendThread sendThread) {
            this.sendThread = sendThread;
        }

        @Override
        public void onPositiveClick(MessageDialog dialog) {
            // Dismissed first so no dialog stays open on an activity about to finish.
            sendThread.activity.dismissDialog(dialog);
            Intent intent = new Intent(sendThread.activity, BaseActivity.class);
            intent.putExtra("PAGE", 3);
            sendThread.activity.startActivity(intent);
            // Called right after startActivity so the slide animation applies to this screen
            // change.
            sendThread.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            sendThread.activity.finish();
        }

        @Override
        public void onNegativeClick(MessageDialog dialog) {
            sendThread.activity.dismissDialog(dialog);
            Intent intent = new Intent(sendThread.activity, BaseActivity.class);
            intent.putExtra("PAGE", 1);
            sendThread.activity.startActivity(intent);
            sendThread.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            sendThread.activity.finish();
        }
    }

    /**
     * Navigates the same way as PartialSaveListener. Positive opens page 3, negative opens page 1,
     * and this activity then finishes.
     */
    public static final class CompleteSaveListener implements MessageDialog.OnTwoButtonClickListener {
        public final CampaignSendThread sendThread;

        public CompleteSaveListener(CampaignSendThread sendThread) {
            this.sendThread = sendThread;
        }

        @Override
        public void onPositiveClick(MessageDialog dialog) {
            sendThread.activity.dismissDialog(dialog);
            Intent intent = new Intent(sendThread.activity, BaseActivity.class);
            intent.putExtra("PAGE", 3);
            sendThread.activity.startActivity(intent);
            sendThread.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            sendThread.activity.finish();
        }

        @Override
        public void onNegativeClick(MessageDialog dialog) {
            sendThread.activity.dismissDialog(dialog);
            Intent intent = new Intent(sendThread.activity, BaseActivity.class);
            intent.putExtra("PAGE", 1);
            sendThread.activity.startActivity(intent);
            sendThread.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            sendThread.activity.finish();
        }
    }

    public CampaignSendThread(CampaignManagerActivity activity, EditText editText, String countryCode, String campaignName) {
        this.activity = activity;
        this.editText = editText;
        this.countryCode = countryCode;
        this.campaignName = campaignName;
    }
}

/*
 * Handles the two buttons of a MessageDialog over the campaign list. A positive click queues a
 * ContactTask on the database write executor for each selected template and adds to the fragment's
 * deletedCount. It shows a message once that count reaches totalCampaigns - 1. Either button then
 * cancels the dialog.
 */
package app.campaign.ui;

import android.widget.Toast;

import app.campaign.model.ContactTemplate;
import app.campaign.task.CampaignRepository;
import app.campaign.task.ContactTask;
import app.logging.Logger;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.MessageDialog;

public class DeleteCampaignListener implements MessageDialog.OnTwoButtonClickListener {
    public final CampaignSummaryFragment fragment;
    public final CampaignAdapter adapter;

    public DeleteCampaignListener(CampaignSummaryFragment fragment, final CampaignAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onPositiveClick(MessageDialog dialog) {
        // Reads the differ's current list, the one last submitted to the adapter, so selection
        // flags are taken as the list showed them.
        for (final ContactTemplate template : adapter.differ.getCurrentList()) {
            if (template.selected) {
                fragment.deletedCount = fragment.deletedCount + 1;
                CampaignRepository repository = fragment.viewModel.repository;
                ContactsRoomDatabase.databaseWriteExecutor.execute(new ContactTask(repository, template.title, 0));

                Thread thread = new Thread() {
                    public void run() {
                        fragment.getContext();
                        String subtitle = template.subtitle;
                    }
                };
                thread.start();
            }
        }

        // The toast appears right after queuing, without waiting for the queued tasks. With
        // totalCampaigns of 5, it shows once deletedCount reaches 4.
        if (fragment.deletedCount == fragment.totalCampaigns-1) {
            Toast.makeText(fragment.requireContext(), "All campaigns have been deleted",
                    Toast.LENGTH_SHORT).show();
            Logger.d("Set NO_CAMPAIGN to true");
        }
        dialog.cancel();
    }

    @Override
    public void onNegativeClick(MessageDialog dialog) {
        dialog.cancel();
    }
}

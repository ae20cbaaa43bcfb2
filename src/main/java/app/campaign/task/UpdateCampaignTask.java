/*
 * A Runnable that writes one edited ContactTemplate back through the campaign DAO. The entry is
 * held by reference, so edits made to it before run are what gets written.
 */
package app.campaign.task;

import app.campaign.model.ContactTemplate;

public final class UpdateCampaignTask implements Runnable {
    public final CampaignRepository repository;
    public final ContactTemplate entry;

    public UpdateCampaignTask(CampaignRepository repository, ContactTemplate entry) {
        this.repository = repository;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // Not wrapped in try, so a failed update propagates to whatever runs this task.
        repository.campaignDao.updateCampaign(entry);
    }
}

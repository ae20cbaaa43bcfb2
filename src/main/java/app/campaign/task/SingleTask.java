package app.campaign.task;

import app.campaign.model.ContactTemplate;

public final class SingleTask implements Runnable {
    public final CampaignRepository owner;
    public final ContactTemplate entry;

    public SingleTask(CampaignRepository owner, ContactTemplate entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // Not wrapped in try, so a failed update propagates to whatever runs this task.
        owner.campaignDao.updateCampaign(entry);
    }
}

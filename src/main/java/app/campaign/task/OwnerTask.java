package app.campaign.task;

public final class OwnerTask implements Runnable {
    public final CampaignRepository owner;

    public OwnerTask(CampaignRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Takes no argument, so nothing narrows what dashboardDao clears.
        owner.dashboardDao.clearCampaigns();
    }
}

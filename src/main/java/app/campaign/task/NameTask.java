package app.campaign.task;

public final class NameTask implements Runnable {
    public final CampaignRepository owner;
    public final String name;

    public NameTask(CampaignRepository owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void run() {
        // Deletes through dashboardDao, the DAO obtained from dashboardDao().
        owner.dashboardDao.deleteCampaign(name);
    }
}

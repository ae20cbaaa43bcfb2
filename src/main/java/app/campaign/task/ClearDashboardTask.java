/*
 * A Runnable that empties the dashboard table through the repository's DashboardDao. It does
 * blocking database work, so run it off the main thread.
 */
package app.campaign.task;

public final class ClearDashboardTask implements Runnable {
    public final CampaignRepository repository;

    public ClearDashboardTask(CampaignRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        // Takes no argument, so every dashboard_table row is cleared.
        repository.dashboardDao.clearDashboards();
    }
}

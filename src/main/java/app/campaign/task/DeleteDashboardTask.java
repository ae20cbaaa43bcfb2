/*
 * A Runnable that carries one dashId, fixed at construction, to DashboardDao.deleteDashboard when
 * run. A null or unknown id is passed through unchecked.
 */
package app.campaign.task;

public final class DeleteDashboardTask implements Runnable {
    public final CampaignRepository repository;
    public final String dashId;

    public DeleteDashboardTask(CampaignRepository repository, String dashId) {
        this.repository = repository;
        this.dashId = dashId;
    }

    @Override
    public final void run() {
        // Deletes the dashboard_table row with this dashId.
        repository.dashboardDao.deleteDashboard(dashId);
    }
}

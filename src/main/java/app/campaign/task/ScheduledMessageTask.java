/*
 * A Runnable that sends a whole ScheduledMessage array to the dashboard-detail DAO in one call.
 * mode is fixed at construction and read only when the task runs. Any value other than 0, such as
 * 1 or -1, deletes.
 */
package app.campaign.task;

import app.campaign.model.ScheduledMessage;

import app.logging.Logger;

public final class ScheduledMessageTask implements Runnable {
    public final CampaignRepository repository;
    public final ScheduledMessage[] messages;
    public final int mode;

    public ScheduledMessageTask(CampaignRepository repository, ScheduledMessage[] messages, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.messages = messages;
    }

    @Override
    public final void run() {
        // Mode 0 inserts the records and any other mode deletes them. Failures are logged and
        // swallowed, so whatever runs this task gets no sign that the write failed.
        switch (mode) {
            case 0:
                try {
                    // Scheduled rows go through the dashboard-detail DAO rather than a DAO of
                    // their own.
                    repository.dashboardDetailedDao.insertScheduled(messages);
                } catch (Exception ex) {
                    Logger.d("Exception-->" + ex.getMessage());
                    ex.printStackTrace();
                }
                break;

            default:
                try {
                    repository.dashboardDetailedDao.deleteScheduled(messages);
                } catch (Exception ex) {
                    Logger.d("Exception-->" + ex.getMessage());
                    ex.printStackTrace();
                }
                break;
        }
    }
}

package app.campaign.task;

import app.campaign.model.ScheduledMessage;

import app.logging.Logger;

public final class BatchTask implements Runnable {
    public final CampaignRepository owner;
    public final ScheduledMessage[] contacts;
    public final int mode;

    public BatchTask(CampaignRepository owner, ScheduledMessage[] contacts, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.contacts = contacts;
    }

    @Override
    public final void run() {
        // Mode 0 inserts the records and any other mode deletes them. Failures are logged and
        // swallowed, so whatever runs this task gets no sign that the write failed.
        switch (mode) {
            case 0:
                try {
                    owner.dashboardDetailedDao.insertScheduled(contacts);
                } catch (Exception ex) {
                    Logger.d("Exception-->" + ex.getMessage());
                    ex.printStackTrace();
                }
                break;

            default:
                try {
                    owner.dashboardDetailedDao.deleteScheduled(contacts);
                } catch (Exception ex) {
                    Logger.d("Exception-->" + ex.getMessage());
                    ex.printStackTrace();
                }
                break;
        }
    }
}

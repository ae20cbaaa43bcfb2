package app.campaign.task;

import app.campaign.model.Message;

import app.logging.Logger;

public final class ContactListTask implements Runnable {
    public final CampaignRepository owner;
    public final Message[] items;
    public final int mode;

    public ContactListTask(CampaignRepository owner, Message[] items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // This is the reverse of BatchTask: here mode 0 deletes and any other mode inserts. Errors
        // are logged and dropped, not rethrown.
        switch (mode) {
            case 0:
                try {
                    owner.messageDao.deleteMessages(items);
                } catch (Exception e) {
                    Logger.d("Exception-->" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            default:

                try {
                    owner.messageDao.insertMessages(items);
                } catch (Exception ex) {
                    Logger.d("Exception-->" + ex.getMessage());
                    ex.printStackTrace();
                }
        }
    }
}

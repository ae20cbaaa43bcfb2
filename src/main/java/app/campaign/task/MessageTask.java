/*
 * A Runnable that applies one batch write of Message rows through the repository's message DAO,
 * choosing delete or insert from mode when it runs. The array is held by reference, so changes
 * made to it before run reach the write.
 */
package app.campaign.task;

import app.campaign.model.Message;

import app.logging.Logger;

public final class MessageTask implements Runnable {
    public final CampaignRepository repository;
    public final Message[] messages;
    public final int mode;

    public MessageTask(CampaignRepository repository, Message[] messages, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.messages = messages;
    }

    @Override
    public final void run() {
        // This is the reverse of ScheduledMessageTask: here mode 0 deletes and any other mode
        // inserts. Errors are logged and dropped, not rethrown.
        switch (mode) {
            case 0:
                try {
                    // The whole array goes in one call, and an empty array reaches the DAO as it
                    // is.
                    repository.messageDao.deleteMessages(messages);
                } catch (Exception e) {
                    Logger.d("Exception-->" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            default:

                try {
                    repository.messageDao.insertMessages(messages);
                } catch (Exception ex) {
                    Logger.d("Exception-->" + ex.getMessage());
                    ex.printStackTrace();
                }
        }
    }
}

/*
 * Wraps a single DAO update in a Runnable for the database executor and leaves its result on the
 * shared repository. Callers read changedRowCount only after the task has run.
 */
package contacttasks;

import app.campaign.task.CampaignRepository;

/**
 * A contact write on the database executor. Kind 2 (the personalised import) stores the message on
 * the campaign's contact with that number and keeps the count of rows changed in changedRowCount, 0
 * when the number is not in the campaign.
 */
public final class UpdateContactMessageTask implements Runnable {
    public final CampaignRepository repository;
    public final String campaignId;
    public final String mobile;
    public final String message;
    public final int kind;

    public UpdateContactMessageTask(CampaignRepository repository, String campaignId, String mobile, String message, int kind) {
        this.repository = repository;
        this.campaignId = campaignId;
        this.mobile = mobile;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing, so changedRowCount keeps whatever value it held before.
        if (kind == 2) {
            repository.changedRowCount = repository.contactDao.updateContactMessage(campaignId, mobile, message);
        }
    }
}

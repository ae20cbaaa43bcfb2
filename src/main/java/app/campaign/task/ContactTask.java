/*
 * Runnable that deletes by a key: mode 0 deletes a whole campaign together with its contacts, and
 * any other mode deletes a single contact. The DAO calls run on whatever thread runs the task.
 */
package app.campaign.task;

public final class ContactTask implements Runnable {
    public final CampaignRepository repository;
    public final String key;
    public final int mode;

    public ContactTask(CampaignRepository repository, String key, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 removes the campaign row first, then every contact stored under the same
                // campaign key.
                repository.campaignDao.deleteCampaign(key);
                repository.contactDao.deleteContactsByCampaign(key);
                break;
            default:
                // Here key is taken as a contact key, not a campaign id.
                repository.contactDao.deleteContact(key);
        }
    }
}

/*
 * Runnable that writes one Boolean flag: either a contact's active state keyed by mobile number,
 * or a campaign's unsubscribed state keyed by campaign id. The constructor chosen fixes the mode,
 * (repository, mobile, flag) for 0 and (repository, flag, campaignId) for 1, so argument order
 * alone tells the two apart. Exceptions from either DAO call are printed and swallowed, so run
 * does not throw from them.
 */
package app.campaign.task;

public final class FlagTask implements Runnable {
    public final CampaignRepository repository;
    public final String key;
    /**
     * Boxed, so it may be null; it is handed to the DAO as it is.
     */
    public final Boolean flag;
    public final int mode;

    public FlagTask(CampaignRepository repository, String mobile, Boolean flag) {
        this.mode = 0;
        this.repository = repository;
        this.key = mobile;
        this.flag = flag;
    }

    public FlagTask(CampaignRepository repository, Boolean flag, String campaignId) {
        mode = 1;
        this.repository = repository;
        this.flag = flag;
        this.key = campaignId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    repository.contactDao.setContactActive(key, flag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            default:
                try {
                    repository.campaignDao.setUnsubscribed(key, flag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }
}

package app.campaign.task;

public final class FlagTask implements Runnable {
    public final CampaignRepository owner;
    public final String name;
    public final Boolean flag;
    public final int mode;

    /**
     * The two constructors differ only in argument order: (String, Boolean) sets mode 0, which
     * updates a contact's active flag.
     */
    public FlagTask(CampaignRepository owner, String name, Boolean flag) {
        this.mode = 0;
        this.owner = owner;
        this.name = name;
        this.flag = flag;
    }

    /**
     * (Boolean, String) sets mode 1, which updates the unsubscribed flag instead; swapping
     * arguments at a call site changes the table written.
     */
    public FlagTask(CampaignRepository owner, Boolean flag, String name) {
        mode = 1;
        this.owner = owner;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    owner.contactDao.setContactActive(name, flag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            default:
                try {
                    owner.campaignDao.setUnsubscribed(name, flag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }
}

package app.campaign.task;

public final class ContactTask implements Runnable {
    public final CampaignRepository owner;
    public final String phone;
    public final int mode;

    public ContactTask(CampaignRepository owner, String phone, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public final void run() {
        // Mode 0 removes the campaign row and then every contact under that key; any other mode
        // removes one contact. Exceptions are not caught.
        switch (mode) {
            case 0:
                owner.campaignDao.deleteCampaign(phone);
                owner.contactDao.deleteContactsByCampaign(phone);
                break;
            default:
                owner.contactDao.deleteContact(phone);
        }
    }
}

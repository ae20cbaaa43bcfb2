/*
 * Carries the DAO, number and flag to whichever thread runs it, and makes one call that turns the
 * int into a boolean: any non-zero active, not only 1, switches the contacts on.
 */
package tasks;

import app.campaign.db.ContactDao;

/**
 * Switches the contacts with the given mobile number on (active 1) or off (active 0), so the send
 * job skips or takes them again.
 */
public final class SubscriptionTask implements Runnable {
    public final ContactDao contactDao;
    public final String number;
    public final int active;

    public SubscriptionTask(ContactDao contactDao, String number, int active) {
        this.contactDao = contactDao;
        this.number = number;
        this.active = active;
    }

    @Override
    public final void run() {
        contactDao.setContactActive(number, active != 0);
    }
}

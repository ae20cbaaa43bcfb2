/*
 * Declares contact operations: observable contact lists overall and per campaign, plain lists per
 * campaign or of pending contacts, status and message updates keyed by campaign and mobile,
 * activation by mobile or name, and insert, update and delete calls.
 */
package app.campaign.db;

import app.campaign.model.Contact;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface ContactDao {
    LiveData<List<Contact>> getAllContacts();

    LiveData<List<Contact>> getContactsByCampaign(String campaignId);

    ArrayList<Contact> listContactsByCampaign(String campaignId);

    ArrayList<Contact> listPendingContacts(String dashId);

    void deleteContactsByCampaign(String campaignId);

    /**
     * Takes varargs, so one call can pass any number of contacts, including none.
     */
    void updateContacts(Contact... contacts);

    void deleteContact(String mobile);

    void resetUnsubscribed();

    void setContactActive(String mobile, Boolean active);

    void setContactActiveByName(String name, Boolean active);

    void updateContactStatusByMobile(String campaignId, String mobile, String status);

    void updateContactStatus(String campaignId, String status);

    int updateContactMessage(String campaignId, String mobile, String message);

    void updateUnfinishedContactStatus(String campaignId, String status);

    void deleteContactFromCampaign(String mobile, String campaignId);

    void insertContact(Contact contact);
}

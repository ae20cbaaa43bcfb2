package app.campaign.db;

import app.campaign.model.Contact;
import androidx.lifecycle.LiveData;

import java.util.List;

import java.util.ArrayList;

public interface ContactDao {
    LiveData<List<Contact>> getAllContacts();

    LiveData<List<Contact>> getContactsByCampaign(String campaignId);

    ArrayList<Contact> listContactsByCampaign(String campaignId);

    ArrayList<Contact> listContactIds(String campaignId);

    void deleteContactsByCampaign(String campaignId);

    void insertContacts(Contact... contacts);

    void deleteContact(String mobile);

    void clearContacts();

    void setContactActive(String mobile, Boolean val);

    void setContactSubscribed(String mobile, Boolean sub);

    void updateContactDetails(String mobile, String name, String part);

    void updateContactStatus(String mobile, String status);

    int countContacts(String campaignId, String part, String label);

    void updateContactTag(String mobile, String tagval);

    void updateContactField(String mobile, String tagval);

    void insertContact(Contact contact);
}

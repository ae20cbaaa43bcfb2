package app.campaign.db;

import app.campaign.model.Contact;
import f1.o_2;

import java.util.ArrayList;

public interface ContactDao {
    o_2 getAllContacts();

    o_2 getContactsByCampaign(String campaignId);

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

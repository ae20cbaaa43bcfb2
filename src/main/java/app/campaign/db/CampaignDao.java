/*
 * Declares campaign operations: two observable campaign lists, deletion by campaign id, setting
 * the unsubscribe flag, and inserting or updating a ContactTemplate.
 */
package app.campaign.db;

import app.campaign.model.ContactTemplate;
import androidx.lifecycle.LiveData;

import java.util.List;

public interface CampaignDao {
    LiveData<List<ContactTemplate>> getAllCampaigns();

    LiveData<List<ContactTemplate>> getActiveCampaigns();

    void deleteCampaign(String campaignId);

    void setUnsubscribed(String campaignId, Boolean unsubscribed);

    void insertCampaign(ContactTemplate template);

    void updateCampaign(ContactTemplate template);
}

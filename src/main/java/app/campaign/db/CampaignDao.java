package app.campaign.db;

import app.campaign.model.ContactTemplate;
import androidx.lifecycle.LiveData;

import java.util.List;

public interface CampaignDao {
    LiveData<List<ContactTemplate>> getAllCampaigns();

    LiveData<List<ContactTemplate>> getActiveCampaigns();

    void deleteCampaign(String campseq);

    void setUnsubscribed(String cmpid, Boolean sub);

    void insertCampaign(ContactTemplate c);

    void updateCampaign(ContactTemplate c);
}

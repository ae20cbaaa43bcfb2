package app.campaign.db;

import app.campaign.model.ContactTemplate;
import f1.o_2;

public interface CampaignDao {
    o_2 getAllCampaigns();

    o_2 getActiveCampaigns();

    void deleteCampaign(String campseq);

    void setUnsubscribed(String cmpid, Boolean sub);

    void insertCampaign(ContactTemplate c);

    void updateCampaign(ContactTemplate c);
}

package app.campaign.db;

import f1.o_2;
import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;

/**
 * Campaign access; getters return o_2, the same type as ContactDaoImpl's contact queries.
 */
public interface CampaignDao2 {
    void saveCampaign(CampaignInfo campaignInfo);

    void updateCampaign(CampaignUpdate campaignUpdate);

    o_2 getCampaign(String campaignId);

    o_2 getAllCampaigns();

    o_2 getCampaignSummary(String campaignId, Boolean isActive);

    void deleteCampaign(String campaignId);

    void clearCampaigns();
}

package app.campaign.db;

import androidx.lifecycle.LiveData;

import java.util.List;
import app.campaign.model.Campaign;
import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import app.campaign.model.ImportRecord;

/**
 * Campaign access; getters return LiveData, the same type as ContactDaoImpl's contact queries.
 */
public interface CampaignDao2 {
    void saveCampaign(CampaignInfo campaignInfo);

    void updateCampaign(CampaignUpdate campaignUpdate);

    LiveData<List<ImportRecord>> getCampaign(String campaignId);

    LiveData<List<Campaign>> getAllCampaigns();

    LiveData<List<ImportRecord>> getCampaignSummary(String campaignId, Boolean isActive);

    void deleteCampaign(String campaignId);

    void clearCampaigns();
}

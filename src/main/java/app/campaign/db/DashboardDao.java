/*
 * Reads and writes the send reports, keyed by dashId. It holds one summary per send (written as
 * CampaignUpdate, read as Campaign) and the per-mobile results (CampaignInfo). Writes and deletes
 * return nothing, and the task classes run them off the main thread.
 */
package app.campaign.db;

import androidx.lifecycle.LiveData;
import app.campaign.model.Campaign;
import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import app.campaign.model.ImportRecord;

import java.util.List;

/**
 * Dashboard (send report) access; getters return LiveData, the same type as ContactDaoImpl's contact queries.
 */
public interface DashboardDao {
    void saveDetailedContact(CampaignInfo campaignInfo);

    void saveDashboard(CampaignUpdate campaignUpdate);

    LiveData<List<ImportRecord>> getCampaign(String dashId);

    LiveData<List<Campaign>> getAllCampaigns();

    LiveData<List<ImportRecord>> getCampaignSummary(String dashId, Boolean isActive);

    void deleteDashboard(String dashId);

    void clearDashboards();
}

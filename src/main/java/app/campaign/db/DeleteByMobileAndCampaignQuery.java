package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Deletes only rows pairing this mobile with this campaign.
 */
public final class DeleteByMobileAndCampaignQuery extends r_2 {
    public DeleteByMobileAndCampaignQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM contact_table WHERE mobile=? AND campaignId=?";
    }
}

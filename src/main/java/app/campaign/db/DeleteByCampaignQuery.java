package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Deletes a campaign's contacts; rows with a NULL campaignId never match.
 */
public final class DeleteByCampaignQuery extends r_2 {
    public DeleteByCampaignQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM contact_table WHERE campaignId=?";
    }
}

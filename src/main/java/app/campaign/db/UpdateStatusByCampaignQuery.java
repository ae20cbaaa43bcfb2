package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Changes every active contact in the campaign, including finished ones.
 */
public final class UpdateStatusByCampaignQuery extends r_2 {
    public UpdateStatusByCampaignQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE contact_table SET status =? WHERE campaignId=? and isactive!=0";
    }
}

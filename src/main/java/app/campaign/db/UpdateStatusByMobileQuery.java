package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Rows with isactive 0 or NULL are left unchanged.
 */
public final class UpdateStatusByMobileQuery extends r_2 {
    public UpdateStatusByMobileQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE contact_table SET status =? WHERE campaignId=? and mobile=? and isactive!=0";
    }
}

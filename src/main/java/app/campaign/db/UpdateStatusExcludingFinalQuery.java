package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Rows already SUCCESS or FAIL, or with a NULL status, keep their status.
 */
public final class UpdateStatusExcludingFinalQuery extends r_2 {
    public UpdateStatusExcludingFinalQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE contact_table SET status =? WHERE campaignId=? AND status not in ('FAIL','SUCCESS') and isactive!=0";
    }
}

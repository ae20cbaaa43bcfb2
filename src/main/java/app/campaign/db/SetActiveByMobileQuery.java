package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Affects every row with this mobile, across campaigns and regardless of status.
 */
public final class SetActiveByMobileQuery extends r_2 {
    public SetActiveByMobileQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE contact_table SET isactive =? WHERE mobile=?";
    }
}

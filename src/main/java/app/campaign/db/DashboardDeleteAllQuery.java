package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Removes every dashboard_table row; other tables are left untouched.
 */
public final class DashboardDeleteAllQuery extends r_2 {
    @Override
    public final String b() {
        return "DELETE FROM dashboard_table";
    }

    public DashboardDeleteAllQuery(l_2 roomDatabase) {
        super(roomDatabase);
    }
}

package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Takes a single bind: the dashId of the row to delete.
 */
public final class DashboardDeleteByIdQuery extends r_2 {

    @Override
    public final String b() {
        return "DELETE FROM dashboard_table WHERE dashId=?";
    }

    public DashboardDeleteByIdQuery(l_2 roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * A shared statement that deletes every dashboard_table row, used by
 * DashboardDaoImpl.clearDashboards; dashboard_detailed_table and contact_table are left untouched.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DashboardDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM dashboard_table";
    }

    public DashboardDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

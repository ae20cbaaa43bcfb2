/*
 * A shared statement that deletes the dashboard_table row whose dashId is bound at index 1 by
 * DashboardDaoImpl.deleteDashboard; a NULL binding matches no row.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DashboardDeleteByIdQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM dashboard_table WHERE dashId=?";
    }

    public DashboardDeleteByIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

/*
 * Deletes every row with the given mobile across all campaigns, since no campaign condition
 * narrows it.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByMobileQuery extends SharedSQLiteStatement {
    public DeleteByMobileQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM contact_table WHERE mobile=?";
    }
}

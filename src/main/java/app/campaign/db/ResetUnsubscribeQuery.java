/*
 * Clears the unsubscribe flag to 0 on every campaign_table row at once; it takes no arguments and
 * has no WHERE clause.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetUnsubscribeQuery extends SharedSQLiteStatement {
    public ResetUnsubscribeQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE campaign_table SET  unsubscribe=0";
    }
}

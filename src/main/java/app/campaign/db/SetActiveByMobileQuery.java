/*
 * Sets isactive on every contact with the given mobile in every campaign; the first placeholder is
 * the value and the second the number.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetActiveByMobileQuery extends SharedSQLiteStatement {
    public SetActiveByMobileQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE contact_table SET isactive =? WHERE mobile=?";
    }
}

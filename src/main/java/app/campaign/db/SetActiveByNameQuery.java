/*
 * Sets isactive on every contact whose name equals the argument, so contacts that share a name all
 * change together.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetActiveByNameQuery extends SharedSQLiteStatement {
    public SetActiveByNameQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE contact_table SET isactive =? WHERE name=?";
    }
}

/*
 * Sets a status on active contacts of a campaign unless it is already FAIL or SUCCESS; rows with a
 * NULL status are not changed either.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusExcludingFinalQuery extends SharedSQLiteStatement {
    public UpdateStatusExcludingFinalQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE contact_table SET status =? WHERE campaignId=? AND status not in ('FAIL','SUCCESS') and isactive!=0";
    }
}

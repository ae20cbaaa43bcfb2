/*
 * Sets the status of one mobile within one campaign, only while that contact's isactive is
 * nonzero; the binding order is status, campaignId, mobile.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusByMobileQuery extends SharedSQLiteStatement {
    public UpdateStatusByMobileQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE contact_table SET status =? WHERE campaignId=? and mobile=? and isactive!=0";
    }
}

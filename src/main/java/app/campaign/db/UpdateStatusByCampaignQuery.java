/*
 * Sets a status on each contact of a campaign, skipping rows whose isactive is 0 or NULL.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusByCampaignQuery extends SharedSQLiteStatement {
    public UpdateStatusByCampaignQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE contact_table SET status =? WHERE campaignId=? and isactive!=0";
    }
}

/*
 * Deletes a contact only where both mobile and campaignId equal the arguments, so the same number
 * stays in other campaigns.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByMobileAndCampaignQuery extends SharedSQLiteStatement {
    public DeleteByMobileAndCampaignQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM contact_table WHERE mobile=? AND campaignId=?";
    }
}

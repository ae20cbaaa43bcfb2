/*
 * Deletes every contact of one campaign; with =, a NULL campaignId argument matches and deletes
 * nothing.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByCampaignQuery extends SharedSQLiteStatement {
    public DeleteByCampaignQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM contact_table WHERE campaignId=?";
    }
}

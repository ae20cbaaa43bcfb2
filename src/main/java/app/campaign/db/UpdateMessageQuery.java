/*
 * Replaces the message of contacts matching one mobile and one campaign; the placeholder order is
 * message, mobile, campaignId.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateMessageQuery extends SharedSQLiteStatement {
    public UpdateMessageQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE contact_table SET message =? WHERE mobile=? and campaignId=?";
    }
}

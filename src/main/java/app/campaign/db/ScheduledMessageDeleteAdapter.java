/*
 * Deletes scheduled_message_table rows by id for ScheduledMessageDaoImpl.deleteScheduled;
 * handleMultiple() binds and runs the statement once per message, and an id with no stored row
 * deletes nothing.
 */
package app.campaign.db;

import app.campaign.model.ScheduledMessage;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduledMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter<ScheduledMessage> {
@Override
    public final void bind(SupportSQLiteStatement statement, ScheduledMessage message) {
        statement.bindLong(1, message.id);
    }

    public ScheduledMessageDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `scheduled_message_table` WHERE `id` = ?";
    }
}

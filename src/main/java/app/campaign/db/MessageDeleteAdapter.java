/*
 * Deletes message_table rows for MessageDaoImpl.deleteMessages by matching the mId column against
 * Message.sentAt, the same field MessageInsertAdapter writes into mId; sentAt 42 deletes the row
 * with mId 42.
 */
package app.campaign.db;

import app.campaign.model.Message;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageDeleteAdapter extends EntityDeletionOrUpdateAdapter<Message> {
    @Override
    public final void bind(SupportSQLiteStatement statement, Message message) {
        statement.bindLong(1, message.sentAt);
    }

    public MessageDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `message_table` WHERE `mId` = ?";
    }
}

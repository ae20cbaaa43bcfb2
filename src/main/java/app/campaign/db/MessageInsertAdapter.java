/*
 * Writes a Message into message_table for MessageDaoImpl.insertMessages, with sentAt in mId, text
 * in name and recipient in msg.
 */
package app.campaign.db;

import app.campaign.model.Message;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageInsertAdapter extends EntityInsertionAdapter<Message> {
@Override
    public final void bind(SupportSQLiteStatement statement, Message message) {
        statement.bindLong(1, message.sentAt);
        if (message.text == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, message.text);
        }
        if (message.recipient == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, message.recipient);
        }
    }

    public MessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 in mId, so sentAt 0 inserts NULL and sentAt 42
        // inserts 42.
        return "INSERT OR REPLACE INTO `message_table` (`mId`,`name`,`msg`) VALUES (nullif(?, 0),?,?)";
    }
}

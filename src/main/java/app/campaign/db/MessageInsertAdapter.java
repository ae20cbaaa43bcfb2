package app.campaign.db;

import app.campaign.model.Message;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * sentAt is bound as mId, so it acts as the row key.
 */
public final class MessageInsertAdapter extends EntityInsertionAdapter<Message> {
@Override
    public final void bind(SupportSQLiteStatement sTMT, Message message) {
        sTMT.bindLong(1, message.sentAt);
        if (message.text == null) {
            sTMT.bindNull(2);
        } else {
            sTMT.bindString(2, message.text);
        }
        if (message.recipient == null) {
            sTMT.bindNull(3);
        } else {
            sTMT.bindString(3, message.recipient);
        }
    }

    public MessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound 0 into NULL, leaving the id to the table. Text goes to name and
        // recipient goes to msg.
        return "INSERT OR REPLACE INTO `message_table` (`mId`,`name`,`msg`) VALUES (nullif(?, 0),?,?)";
    }
}

/*
 * Builds the Message list for MessageDaoImpl.observeMessages. Room's invalidation tracker calls
 * call() after each change to message_table, and the query is held for those reruns until
 * finalize() releases it. Columns are located by name, so the column order of SELECT * does not
 * matter, but a missing mId, name or msg column makes getColumnIndexOrThrow throw.
 */
package app.campaign.db;

import android.database.Cursor;

import app.campaign.model.Message;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageListCallable
        implements Callable<List<Message>> {
    public final MessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<Message> call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mId");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msg");

          final ArrayList<Message> list = new ArrayList<>(cursor.getCount());
            while (true) {
                if (!cursor.moveToNext()) {
                    return list;
                }
                final String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                final String text;
                if (cursor.isNull(textIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(textIndex);
                }
                // The name column, which MessageInsertAdapter fills from text, is the first
                // constructor argument, and msg, filled from recipient, is the second; sentAt is
                // set afterwards from mId.
                Message message = new Message(name, text);
                message.sentAt = cursor.getLong(idIndex);
                list.add(message);

            }
        } finally {
            cursor.close();
        }
    }

    public MessageListCallable(MessageDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }
}

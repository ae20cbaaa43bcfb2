package app.campaign.db;

import android.database.Cursor;

import app.campaign.model.Message;
import f1.n;
import h1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds Message objects from SELECT *, finding columns by name.
 */
public final class MessageListCallable
        implements Callable<List<Message>> {
    public final MessageDaoImpl dao;
    public final n query;

    @Override
    public final void finalize() {
        query.f();
    }

    @Override
    public final List<Message> call() {
        final Cursor cursor = dao.database.k(query);
        try {
            // Positions are resolved once before the loop and reused for every row.
            final int idIndex = b_2.a(cursor, "mId");
            final int nameIndex = b_2.a(cursor, "name");
            final int textIndex = b_2.a(cursor, "msg");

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
                // name (the inserted text) and msg (the inserted recipient) are passed to the
                // constructor in that order.
                Message message = new Message(name, text);
                // sentAt is set after construction, from mId, so deletes target this same row.
                message.sentAt = cursor.getLong(idIndex);
                list.add(message);

            }
        } finally {
            cursor.close();
        }
    }

    public MessageListCallable(MessageDaoImpl messageDao, n roomSql) {
        super();
        this.dao = messageDao;
        this.query = roomSql;
    }
}

package app.campaign.db;

import app.campaign.model.Message;
import f1.l_2;
import f1.n;
import f1.o_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes are wrapped the same way as in the other DAOs here.
 */
public final class MessageDaoImpl implements MessageDao {

    public final l_2 database;
    public final MessageInsertAdapter insertMessage;
    public final MessageDeleteAdapter deleteMessage;

    @Override
    public final o_2 observeMessages() {
        // Zero placeholders, so n.c gets 0 and nothing is bound.
        final n statement = n.c(0, "SELECT * FROM message_table");

        return database.e.b(new String[]{"message_table"}, new MessageListCallable(this, statement));
    }

    @Override
    public final void insertMessages(Message... messages) {
        // l() is reached only when the adapter returns normally; i() always runs in finally.
        database.b();
        database.c();
        try {
            insertMessage.g(messages);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final void deleteMessages(Message... messages) {
        database.b();
        database.c();
        try {
            deleteMessage.e(messages);
            database.l();
        } finally {
            database.i();
        }
    }


    public MessageDaoImpl(l_2 roomDatabase) {
        this.database = roomDatabase;
        insertMessage = new MessageInsertAdapter(roomDatabase);
        deleteMessage = new MessageDeleteAdapter(roomDatabase);
        // flags are created but never kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}

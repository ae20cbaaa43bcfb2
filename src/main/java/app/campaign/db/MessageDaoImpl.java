/*
 * Room-backed implementation of MessageDao. observeMessages returns LiveData that reruns
 * MessageListCallable whenever message_table changes. Inserts and deletes pass their varargs to
 * the matching adapter inside one transaction, so an exception on any message rolls back the
 * others in the batch.
 */
package app.campaign.db;

import app.campaign.model.Message;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import java.util.List;

public final class MessageDaoImpl implements MessageDao {

    public final RoomDatabase database;
    public final MessageInsertAdapter insertMessage;
    public final MessageDeleteAdapter deleteMessage;

    @Override
    public final LiveData<List<Message>> observeMessages() {
        // SELECT * lets MessageListCallable find mId, name and msg by column name rather than by
        // position.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM message_table", 0);

        return database.getInvalidationTracker().createLiveData(new String[]{"message_table"}, false, new MessageListCallable(this, statement));
    }

    @Override
    public final void insertMessages(Message... messages) {
        // setTransactionSuccessful() is reached only when the adapter returns normally;
        // endTransaction() always runs in finally.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertMessage.insert(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteMessages(Message... messages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple() deletes each message by its key, and a message with no matching row
            // is passed over without error.
            deleteMessage.handleMultiple(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    public MessageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        insertMessage = new MessageInsertAdapter(roomDatabase);
        deleteMessage = new MessageDeleteAdapter(roomDatabase);
    }
}

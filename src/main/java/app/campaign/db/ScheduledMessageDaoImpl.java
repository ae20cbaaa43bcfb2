/*
 * Room-backed implementation of ScheduledMessageDao over scheduled_message_table. Writes hand
 * their varargs to the insert, update or delete adapter inside one transaction, so a failure on
 * any message rolls back the whole batch. observeScheduled wraps ScheduledMessageListCallable in
 * LiveData, getLatestScheduledMessage runs that same callable once on the calling thread, and
 * getCampaignSummaries maps its own cursor by position.
 */
package app.campaign.db;

import android.database.Cursor;

import app.campaign.converter.AttachmentConverter;
import app.campaign.model.ScheduledMessage;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public final class ScheduledMessageDaoImpl implements ScheduledMessageDao {

    public final RoomDatabase database;
    public final ScheduledMessageInsertAdapter insertScheduledMessage;
    public final ScheduledMessageDeleteAdapter deleteScheduledMessage;
    public final ScheduledMessageUpdateAdapter updateScheduledMessage;


    @Override
    public final void insertScheduled(ScheduledMessage... messages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert() uses OR REPLACE, so a message whose id conflicts replaces the stored row,
            // and an id of 0 is written as NULL.
            insertScheduledMessage.insert(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData<List<ScheduledMessage>> observeScheduled() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scheduled_message_table order by id", 0);

        return database.getInvalidationTracker().createLiveData(new String[]{"scheduled_message_table"}, false, new ScheduledMessageListCallable(this, statement));
    }

    @Override
    public final void deleteScheduled(ScheduledMessage... messages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteScheduledMessage.handleMultiple(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList<ScheduledMessage> getCampaignSummaries() {
        // Groups the rows whose status is not 'P' (a NULL status counts as 'U') by campaignId,
        // giving at most one row per campaign with its smallest creationDate. With min() as the
        // only aggregate, SQLite takes id, imageUri, sendText and campaignName from the row
        // holding that minimum. Two rows of one campaign with creationDate '10' and '20' therefore
        // yield one row carrying the text of the '10' row.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id,imageUri,sendText,campaignId,campaignName, min(creationDate) as creationDate FROM scheduled_message_table WHERE coalesce(status,'U')  <>'P' group  by campaignId having creationDate=min(creationDate)", 0);

        database.assertNotSuspendingTransaction();
        // This read runs once on the calling thread rather than through LiveData, so the cursor
        // and the query are both released in finally, and an empty result gives an empty list.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {

            final ArrayList<ScheduledMessage> list = new ArrayList<>(cursor.getCount());
            while (true) {

                if (!cursor.moveToNext()) {
                    return list;
                }
                final ScheduledMessage scheduledMessage = new ScheduledMessage();
                // Columns are read by position because the select has only six of them, and
                // ScheduledMessageListCallable would throw on the missing executionDate, status
                // and delay.
                scheduledMessage.id = cursor.getLong(0);
                final String imageUri;
                if (cursor.isNull(1)) {
                    imageUri = null;
                } else {
                    imageUri = cursor.getString(1);
                }
                scheduledMessage.attachments = AttachmentConverter.toAttachments(imageUri);
                if (cursor.isNull(2)) {
                    scheduledMessage.sendText = null;
                } else {
                    scheduledMessage.sendText = cursor.getString(2);
                }
                if (cursor.isNull(3)) {
                    scheduledMessage.campaignId = null;
                } else {
                    scheduledMessage.campaignId = cursor.getString(3);
                }
                if (cursor.isNull(4)) {
                    scheduledMessage.campaignName = null;
                } else {
                    scheduledMessage.campaignName = cursor.getString(4);
                }
                if (cursor.isNull(5)) {
                    scheduledMessage.creationDate = null;
                } else {
                    scheduledMessage.creationDate = cursor.getString(5);
                }
                list.add(scheduledMessage);
            }
        } finally {
            cursor.close();
            statement.release();
        }

    }

    @Override
    public final List<ScheduledMessage> getLatestScheduledMessage() {
        // The pending message (a NULL status counts as 'U') whose execution time has come, the
        // latest of them if several have: at most one row, with all its columns.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scheduled_message_table WHERE coalesce(status,'U') <> 'P' AND CAST(executionDate AS INTEGER) <= ? ORDER BY CAST(executionDate AS INTEGER) DESC LIMIT 1", 1);
        // The bound value is the current time in milliseconds, and executionDate is cast to an
        // integer before the comparison: '5000' qualifies when the clock reads 6000, and text with
        // no leading digits casts to 0 and so qualifies.
        statement.bindLong(1, System.currentTimeMillis());
        database.assertNotSuspendingTransaction();
        // The callable is invoked directly, so the result is returned on this thread, and the
        // query is released only when that callable is finalized.
        return new ScheduledMessageListCallable(this, statement).call();
    }

    @Override
    public final void updateScheduled(ScheduledMessage... messages) {
        // setTransactionSuccessful() only after the update returns; endTransaction() in finally
        // either way.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // UPDATE OR ABORT throws on a constraint violation, which skips
            // setTransactionSuccessful() and rolls back the messages already updated in this
            // batch.
            updateScheduledMessage.handleMultiple(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public ScheduledMessageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        insertScheduledMessage = new ScheduledMessageInsertAdapter(roomDatabase);
        deleteScheduledMessage = new ScheduledMessageDeleteAdapter(roomDatabase);
        updateScheduledMessage = new ScheduledMessageUpdateAdapter(roomDatabase);
    }
}

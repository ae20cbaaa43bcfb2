/*
 * Maps every row of a scheduled_message_table SELECT * into a ScheduledMessage.
 * ScheduledMessageDaoImpl uses it in two ways: observeScheduled hands it to Room's invalidation
 * tracker, which calls call() after each change to the table, and getLatestScheduledMessage calls
 * it once directly. In both cases the cursor is closed after each run, while the query stays with
 * the callable until finalize() returns it to Room's pool, so the callable can rerun for as long
 * as it is reachable.
 */
package app.campaign.db;

import android.database.Cursor;

import app.campaign.converter.AttachmentConverter;
import app.campaign.model.ScheduledMessage;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScheduledMessageListCallable
        implements Callable<List<ScheduledMessage>> {

    public final ScheduledMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<ScheduledMessage> call() {
        // The cursor is closed in finally; query.release() is left to finalize().
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter.
            // getColumnIndexOrThrow throws if any of the nine columns is absent, which is why
            // getCampaignSummaries, selecting only six, maps its own cursor.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int imageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUri");
            final int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            final int executionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "executionDate");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int delayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delay");
            final int sendTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendText");
            final int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
            final int campaignNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignName");
            // The list is presized to the row count; with no rows, or with no due message for
            // getLatestScheduledMessage, the result is an empty list.
            final ArrayList<ScheduledMessage> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ScheduledMessage scheduledMessage = new ScheduledMessage();
                // id is the key that ScheduledMessageUpdateAdapter and
                // ScheduledMessageDeleteAdapter bind, so a message read here can be passed
                // straight back to updateScheduled or deleteScheduled.
                scheduledMessage.id = cursor.getLong(idIndex);
                final String imageUri;
                if (cursor.isNull(imageUriIndex)) {
                    imageUri = null;
                } else {
                    imageUri = cursor.getString(imageUriIndex);
                }
                // imageUri carries the Gson JSON that the insert and update adapters write, and a
                // NULL column passes null to the converter.
                scheduledMessage.attachments = AttachmentConverter.toAttachments(imageUri);
                if (cursor.isNull(creationDateIndex)) {
                    scheduledMessage.creationDate = null;
                } else {
                    scheduledMessage.creationDate = cursor.getString(creationDateIndex);
                }
                if (cursor.isNull(executionDateIndex)) {
                    scheduledMessage.executionDate = null;
                } else {
                    scheduledMessage.executionDate = cursor.getString(executionDateIndex);
                }
                // status is kept as stored, NULL included, and the DAO's queries treat NULL as 'U'
                // and exclude only 'P'.
                if (cursor.isNull(statusIndex)) {
                    scheduledMessage.status = null;
                } else {
                    scheduledMessage.status = cursor.getString(statusIndex);
                }
                if (cursor.isNull(delayIndex)) {
                    scheduledMessage.delay = null;
                } else {
                    scheduledMessage.delay = cursor.getString(delayIndex);
                }
                if (cursor.isNull(sendTextIndex)) {
                    scheduledMessage.sendText = null;
                } else {
                    scheduledMessage.sendText = cursor.getString(sendTextIndex);
                }
                if (cursor.isNull(campaignIdIndex)) {
                    scheduledMessage.campaignId = null;
                } else {
                    scheduledMessage.campaignId = cursor.getString(campaignIdIndex);
                }
                if (cursor.isNull(campaignNameIndex)) {
                    scheduledMessage.campaignName = null;
                } else {
                    scheduledMessage.campaignName = cursor.getString(campaignNameIndex);
                }
                list.add(scheduledMessage);
            }
           return list;
        } finally {
            cursor.close();
        }
    }

    public ScheduledMessageListCallable(ScheduledMessageDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }
}

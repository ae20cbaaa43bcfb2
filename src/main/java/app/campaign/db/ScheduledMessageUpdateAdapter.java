/*
 * Rewrites every column of a scheduled_message_table row from a ScheduledMessage for
 * ScheduledMessageDaoImpl.updateScheduled; handleMultiple() binds and runs the statement once per
 * message.
 */
package app.campaign.db;

import app.campaign.model.ScheduledMessage;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduledMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<ScheduledMessage> {
@Override
    public final void bind(SupportSQLiteStatement statement, ScheduledMessage message) {
        // Index 1 sets id to the same value that index 10 matches in WHERE, so the key stays the
        // same: for id 7 the statement sets id = 7 where id = 7.
        statement.bindLong(1, message.id);
        // Attachments are serialized again with Gson into imageUri, replacing the stored JSON on
        // every update.
        final String attachmentsJson = new Gson().toJson(message.attachments);
        if (attachmentsJson == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, attachmentsJson);
        }
        if (message.creationDate == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, message.creationDate);
        }
        if (message.executionDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, message.executionDate);
        }
        if (message.status == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, message.status);
        }
        if (message.delay == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, message.delay);
        }
        if (message.sendText == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, message.sendText);
        }
        if (message.campaignId == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, message.campaignId);
        }
        if (message.campaignName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, message.campaignName);
        }
        // WHERE `id` = ?
        statement.bindLong(10, message.id);
    }

    public ScheduledMessageUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes only this statement and throws on a constraint violation, while a
        // message whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `scheduled_message_table` SET `id` = ?,`imageUri` = ?,`creationDate` = ?,`executionDate` = ?,`status` = ?,`delay` = ?,`sendText` = ?,`campaignId` = ?,`campaignName` = ? WHERE `id` = ?";
    }
}

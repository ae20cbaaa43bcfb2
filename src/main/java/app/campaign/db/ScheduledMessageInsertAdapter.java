/*
 * Writes a ScheduledMessage as one scheduled_message_table row for
 * ScheduledMessageDaoImpl.insertScheduled, and ScheduledMessageListCallable and
 * getCampaignSummaries read the same columns back.
 */
package app.campaign.db;

import app.campaign.model.ScheduledMessage;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds nine values in the column order of createQuery(); attachments are stored in imageUri.
 */
public final class ScheduledMessageInsertAdapter  extends EntityInsertionAdapter<ScheduledMessage> {
@Override
    public final void bind(SupportSQLiteStatement statement, ScheduledMessage message) {
        statement.bindLong(1, message.id);
        // Attachments go into imageUri as Gson JSON, the form AttachmentConverter.toAttachments
        // receives on read.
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
        // executionDate is stored as text, and getLatestScheduledMessage casts it to an integer to
        // compare it with the current time in milliseconds.
        if (message.executionDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, message.executionDate);
        }
        // A status of 'P' hides the row from getCampaignSummaries and getLatestScheduledMessage,
        // while NULL is treated there as 'U' and so stays visible.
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
    }

    public ScheduledMessageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so id 0 inserts NULL and id 5 inserts 5; OR REPLACE
        // replaces any row that conflicts on a unique constraint.
        return "INSERT OR REPLACE INTO `scheduled_message_table` (`id`,`imageUri`,`creationDate`,`executionDate`,`status`,`delay`,`sendText`,`campaignId`,`campaignName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}

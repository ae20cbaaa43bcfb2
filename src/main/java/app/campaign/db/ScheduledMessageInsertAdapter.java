package app.campaign.db;

import app.campaign.model.Attachment;
import app.campaign.model.ScheduledMessage;
import f1.f_2;
import f1.l_2;
import g9.h_2;
import j1.e_2;

import java.util.List;

/**
 * Binds nine values in the column order of b(); attachments are stored in imageUri.
 */
public final class ScheduledMessageInsertAdapter  extends f_2 {
@Override
    public final void d(e_2 statement, Object entity) {
        final ScheduledMessage message = (ScheduledMessage) entity;
        // An id of 0 becomes NULL through nullif in the SQL; any other id is inserted as given.
        statement.C(1, message.id);
        final List<Attachment> attachments = message.attachments;
        // Update and insert build this string the same way, and ScheduledMessageListCallable reads
        // it back from imageUri.
        final String attachmentsJson = new h_2().g(attachments);
        if (attachmentsJson == null) {
            statement.J(2);
        } else {
            statement.A(2, attachmentsJson);
        }
        if (message.creationDate == null) {
            statement.J(3);
        } else {
            statement.A(3, message.creationDate);
        }
        if (message.executionDate == null) {
            statement.J(4);
        } else {
            statement.A(4, message.executionDate);
        }
        if (message.status == null) {
            statement.J(5);
        } else {
            statement.A(5, message.status);
        }
        if (message.delay == null) {
            statement.J(6);
        } else {
            statement.A(6, message.delay);
        }
        if (message.sendText == null) {
            statement.J(7);
        } else {
            statement.A(7, message.sendText);
        }
        if (message.campaignId == null) {
            statement.J(8);
        } else {
            statement.A(8, message.campaignId);
        }
        if (message.campaignName == null) {
            statement.J(9);
        } else {
            statement.A(9, message.campaignName);
        }
    }

    public ScheduledMessageInsertAdapter(l_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // With OR REPLACE, a row that conflicts on a unique column is replaced by this one.
        return "INSERT OR REPLACE INTO `scheduled_message_table` (`id`,`imageUri`,`creationDate`,`executionDate`,`status`,`delay`,`sendText`,`campaignId`,`campaignName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}

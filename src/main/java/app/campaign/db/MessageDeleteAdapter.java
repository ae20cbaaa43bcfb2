package app.campaign.db;

import app.campaign.model.Message;
import f1.f_2;
import f1.l_2;
import j1.e_2;

/**
 * Deletes by mId, matched against sentAt, the same value the insert wrote as mId.
 */
public final class MessageDeleteAdapter extends f_2 {
    @Override
    public final void d(e_2 statement, Object obj) {
        statement.C(1, ((Message) obj).sentAt);
    }

    public MessageDeleteAdapter(l_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `message_table` WHERE `mId` = ?";
    }
}

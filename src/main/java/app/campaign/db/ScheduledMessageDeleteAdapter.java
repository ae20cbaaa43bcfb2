package app.campaign.db;

import app.campaign.model.ScheduledMessage;
import f1.f_2;
import f1.l_2;
import j1.e_2;

/**
 * Removes rows by id only; the other fields of the passed message are ignored.
 */
public final class ScheduledMessageDeleteAdapter extends f_2 {
@Override
    public final void d(e_2 statement, Object obj) {
        statement.C(1, ((ScheduledMessage) obj).id);
    }

    public ScheduledMessageDeleteAdapter(l_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `scheduled_message_table` WHERE `id` = ?";
    }
}

package app.campaign.db;

import app.campaign.model.Message;
import f1.f_2;
import f1.l_2;
import j1.e_2;

/**
 * sentAt is bound as mId, so it acts as the row key.
 */
public final class MessageInsertAdapter extends f_2 {
@Override
    public final void d(e_2 sTMT, Object obj) {
        Message message = (Message) obj;
        sTMT.C(1, message.sentAt);
        if (message.text == null) {
            sTMT.J(2);
        } else {
            sTMT.A(2, message.text);
        }
        if (message.recipient == null) {
            sTMT.J(3);
        } else {
            sTMT.A(3, message.recipient);
        }
    }

    public MessageInsertAdapter(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif turns a bound 0 into NULL, leaving the id to the table. Text goes to name and
        // recipient goes to msg.
        return "INSERT OR REPLACE INTO `message_table` (`mId`,`name`,`msg`) VALUES (nullif(?, 0),?,?)";
    }
}

package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Placeholders bind as message, then mobile, then campaignId.
 */
public final class UpdateMessageQuery extends r_2 {
    public UpdateMessageQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE contact_table SET message =? WHERE mobile=? and campaignId=?";
    }
}

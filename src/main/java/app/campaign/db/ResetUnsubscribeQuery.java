package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * No WHERE clause: clears unsubscribe on all campaigns at once.
 */
public final class ResetUnsubscribeQuery extends r_2 {
    public ResetUnsubscribeQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE campaign_table SET  unsubscribe=0";
    }
}

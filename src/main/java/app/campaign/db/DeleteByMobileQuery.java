package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Removes a mobile's rows in every campaign; a NULL mobile matches none.
 */
public final class DeleteByMobileQuery extends r_2 {
    public DeleteByMobileQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM contact_table WHERE mobile=?";
    }
}

package app.campaign.db;

import f1.l_2;
import f1.r_2;

/**
 * Matches by name, so contacts sharing a name change together.
 */
public final class SetActiveByNameQuery extends r_2 {
    public SetActiveByNameQuery(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE contact_table SET isactive =? WHERE name=?";
    }
}

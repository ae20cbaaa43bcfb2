/*
 * Writes one Contact as a row of contact_table, replacing any existing row it collides with on a
 * unique key. Room's insert() compiles createQuery() once, then calls bind() for each entity and
 * runs the statement.
 */
package app.campaign.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.campaign.model.Contact;

@SuppressWarnings("unchecked")
public final class ContactInsertAdapter extends EntityInsertionAdapter<Contact> {
    public ContactInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 9 follow this column list, and bind() must fill them in the same
        // order.
        return "INSERT OR REPLACE INTO `contact_table` (`name`,`mobile`,`status`,`checked`,`campaignId`,`id`,`message`,`unsubscribe`,`isactive`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Contact entity) {
        // Each field goes back to the column it is read from: id to status, timestamp to id, group
        // to campaignId, label to message, flagged to unsubscribe, and active to isactive.
        if (entity.name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.name);
        }
        if (entity.mobile == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.mobile);
        }
        if (entity.id == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.id);
        }
        final Integer _tmp;
        // A Boolean is stored as 1 or 0 and a null one as NULL, so reading the row back restores
        // the same three states.
        if (entity.selected == null) {
            _tmp = null;
        } else {
            _tmp = entity.selected ? 1 : 0;
        }
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, _tmp);
        }
        if (entity.group == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.group);
        }
        // A null timestamp writes NULL into the id column.
        if (entity.timestamp == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, entity.timestamp);
        }
        if (entity.label == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.label);
        }
        final Integer _tmp_1;
        if (entity.flagged == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = entity.flagged ? 1 : 0;
        }
        if (_tmp_1 == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.active == null) {
            _tmp_2 = null;
        } else {
            _tmp_2 = entity.active ? 1 : 0;
        }
        if (_tmp_2 == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindLong(9, _tmp_2);
        }
    }
}

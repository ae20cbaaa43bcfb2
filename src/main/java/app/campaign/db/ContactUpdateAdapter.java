/*
 * Rewrites every column of an existing contact_table row from a Contact, finding the row by the
 * value in its id column. Room's handleMultiple() binds and runs this statement once per entity.
 */
package app.campaign.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.campaign.model.Contact;

@SuppressWarnings("unchecked")
public final class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter<Contact> {
    public ContactUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, if the new values clash with another row's unique key, that row is
        // deleted so the update can go ahead.
        return "UPDATE OR REPLACE `contact_table` SET `name` = ?,`mobile` = ?,`status` = ?,`checked` = ?,`campaignId` = ?,`id` = ?,`message` = ?,`unsubscribe` = ?,`isactive` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Contact entity) {
        // Slots 1 to 9 are bound exactly as in ContactInsertAdapter.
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
        // Slot 10 is the WHERE key and takes timestamp again, the same value as slot 6. With a
        // null timestamp, id = NULL matches nothing and no row changes.
        if (entity.timestamp == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindLong(10, entity.timestamp);
        }
    }
}

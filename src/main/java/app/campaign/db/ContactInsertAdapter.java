package app.campaign.db;

import f1.f_2;
import f1.l_2;
import j1.e_2;
import app.campaign.model.Contact;

/**
 * Binds a Contact to the nine INSERT placeholders. Positions must follow the column list, and
 * field names differ from columns: id fills status, timestamp fills id, label fills message, group
 * fills campaignId.
 */
@SuppressWarnings("unchecked")
public final class ContactInsertAdapter extends f_2 {
    public ContactInsertAdapter(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR REPLACE deletes any existing row that clashes on a unique key before inserting.
        return "INSERT OR REPLACE INTO `contact_table` (`name`,`mobile`,`status`,`checked`,`campaignId`,`id`,`message`,`unsubscribe`,`isactive`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(e_2 stmt, Object item) {
        Contact entity = (Contact) item;
        if (entity.name == null) {
            stmt.J(1);
        } else {
            stmt.A(1, entity.name);
        }
        if (entity.mobile == null) {
            stmt.J(2);
        } else {
            stmt.A(2, entity.mobile);
        }
        if (entity.id == null) {
            stmt.J(3);
        } else {
            stmt.A(3, entity.id);
        }
        // Booleans are stored as 1 or 0; a null Boolean stays NULL.
        final Integer _tmp;
        if (entity.selected == null) {
            _tmp = null;
        } else {
            _tmp = entity.selected ? 1 : 0;
        }
        if (_tmp == null) {
            stmt.J(4);
        } else {
            stmt.C(4, _tmp);
        }
        if (entity.group == null) {
            stmt.J(5);
        } else {
            stmt.A(5, entity.group);
        }
        if (entity.timestamp == null) {
            stmt.J(6);
        } else {
            stmt.C(6, entity.timestamp);
        }
        if (entity.label == null) {
            stmt.J(7);
        } else {
            stmt.A(7, entity.label);
        }
        final Integer _tmp_1;
        if (entity.flagged == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = entity.flagged ? 1 : 0;
        }
        if (_tmp_1 == null) {
            stmt.J(8);
        } else {
            stmt.C(8, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.active == null) {
            _tmp_2 = null;
        } else {
            _tmp_2 = entity.active ? 1 : 0;
        }
        if (_tmp_2 == null) {
            stmt.J(9);
        } else {
            stmt.C(9, _tmp_2);
        }
    }
}

package app.campaign.db;

import f1.f_2;
import f1.l_2;
import j1.e_2;
import app.campaign.model.Contact;

/**
 * Binds a Contact to ten placeholders: the nine SET values in the same order as the insert, then
 * the WHERE id.
 */
@SuppressWarnings("unchecked")
public final class ContactUpdateAdapter extends f_2 {
    public ContactUpdateAdapter(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR REPLACE removes other rows that a changed unique column would collide with.
        return "UPDATE OR REPLACE `contact_table` SET `name` = ?,`mobile` = ?,`status` = ?,`checked` = ?,`campaignId` = ?,`id` = ?,`message` = ?,`unsubscribe` = ?,`isactive` = ? WHERE `id` = ?";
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
        // The key comes from the timestamp field, since the id column holds it. A null timestamp
        // gives id = NULL, which matches no row.
        if (entity.timestamp == null) {
            stmt.J(10);
        } else {
            stmt.C(10, entity.timestamp);
        }
    }
}

package app.campaign.db;

import android.database.Cursor;

import f1.l_2;
import f1.n;
import f1.o_2;
import h1.b_2;
import j1.e_2;
import app.campaign.model.Contact;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contact table access. Every write follows one order: b(), bind the arguments, c(), run the
 * statement, l(), then i() and the query's c() in finally. Those last two run even when the
 * statement throws.
 */
@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements ContactDao {
    public final l_2 database;

    public final ContactInsertAdapter contactInsertAdapter;

    public final ContactUpdateAdapter contactUpdateAdapter;

    public final UpdateMessageQuery updateMessageQuery;

    public final SetActiveByMobileQuery setActiveByMobileQuery;

    public final SetActiveByNameQuery setActiveByNameQuery;

    public final UpdateStatusByMobileQuery updateStatusByMobileQuery;

    public final UpdateStatusByCampaignQuery updateStatusByCampaignQuery;

    public final UpdateStatusExcludingFinalQuery updateStatusExcludingFinalQuery;

    public final DeleteByMobileQuery deleteByMobileQuery;

    public final DeleteByCampaignQuery deleteByCampaignQuery;

    public final DeleteByMobileAndCampaignQuery deleteByMobileAndCampaignQuery;

    public final ResetUnsubscribeQuery resetUnsubscribeQuery;

    /**
     * One query object per fixed statement, all built on the same database.
     */
    public ContactDaoImpl(l_2 database) {
        super();
        this.database = database;
        this.contactInsertAdapter = new ContactInsertAdapter(database);
        this.contactUpdateAdapter = new ContactUpdateAdapter(database);
        new AtomicBoolean(false);
        this.updateMessageQuery = new UpdateMessageQuery(database);
        this.setActiveByMobileQuery = new SetActiveByMobileQuery(database);
        this.setActiveByNameQuery = new SetActiveByNameQuery(database);
        this.updateStatusByMobileQuery = new UpdateStatusByMobileQuery(database);
        this.updateStatusByCampaignQuery = new UpdateStatusByCampaignQuery(database);
        this.updateStatusExcludingFinalQuery = new UpdateStatusExcludingFinalQuery(database);
        this.deleteByMobileQuery = new DeleteByMobileQuery(database);
        this.deleteByCampaignQuery = new DeleteByCampaignQuery(database);
        this.deleteByMobileAndCampaignQuery = new DeleteByMobileAndCampaignQuery(database);
        this.resetUnsubscribeQuery = new ResetUnsubscribeQuery(database);
    }

    @Override
    public final void insertContact(Contact obj) {
        database.b();
        database.c();
        try {
            contactInsertAdapter.f(obj);
            // l() is reached only if f() returned without throwing; i() in finally runs either
            // way.
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final void insertContacts(Contact... contacts) {
        database.b();
        database.c();
        try {
            contactUpdateAdapter.e(contacts);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final void deleteContact(String mobile) {
        database.b();
        e_2 _stmt = deleteByMobileQuery.a();
        int _argIndex = 1;
        if (mobile == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, mobile);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            deleteByMobileQuery.c(_stmt);
        }
    }

    @Override
    public final void deleteContactsByCampaign(String campaignId) {
        database.b();
        e_2 _stmt = deleteByCampaignQuery.a();
        int _argIndex = 1;
        if (campaignId == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, campaignId);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            deleteByCampaignQuery.c(_stmt);
        }
    }

    @Override
    public final void updateContactDetails(String campaignId, String mobile, String status) {
        database.b();
        e_2 _stmt = updateStatusByMobileQuery.a();
        int _argIndex = 1;
        _stmt.A(_argIndex, status);
        _argIndex = 2;
        if (campaignId == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, campaignId);
        }
        _argIndex = 3;
        if (mobile == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, mobile);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            updateStatusByMobileQuery.c(_stmt);
        }
    }

    @Override
    public final o_2 getContactsByCampaign(String filter) {
        // IS, not =, so a null filter selects contacts with no campaign instead of none. There is
        // no isactive filter, so inactive contacts are included.
        final String _sql = "SELECT * FROM contact_table WHERE campaignId IS ?";
        final n _statement = n.c(1, _sql);
        int _argIndex = 1;
        if (filter == null) {
            _statement.J(_argIndex);
        } else {
            _statement.A(_argIndex, filter);
        }
        return database.e.b(new String[] {"contact_table"}, new CampaignContactsCall(this, _statement));
    }

    @Override
    public final o_2 getAllContacts() {
        // Only unassigned contacts whose isactive is exactly 1. Other queries treat any nonzero
        // isactive as active, so a stored 2 appears there but not here.
        final String _sql = "SELECT * FROM contact_table WHERE campaignId IS null and isactive=1";
        final n _statement = n.c(0, _sql);
        return database.e.b(new String[] {"contact_table"}, new UnassignedContactsCall(this, _statement));
    }

    @Override
    public final ArrayList<Contact> listContactIds(String key) {
        // isactive!=0 also drops rows whose isactive is NULL, because NULL!=0 is not true.
        final String _sql = "SELECT a.*,c.unsubscribe FROM contact_table a, dashboard_table b , campaign_table c WHERE   a.isactive!=0 and a.campaignId=c.campaignid and a.status not in ('SUCCESS','FAIL') and a.status=b.creationDate AND b.dashId=?";
        final n _statement = n.c(1, _sql);
        int _argIndex = 1;
        if (key == null) {
            _statement.J(_argIndex);
        } else {
            _statement.A(_argIndex, key);
        }
        database.b();
        final Cursor _cursor = database.k(_statement);
        try {
            final int _cursorIndexOfName = b_2.a(_cursor, "name");
            final int _cursorIndexOfMobile = b_2.a(_cursor, "mobile");
            final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
            final int _cursorIndexOfSelected = b_2.a(_cursor, "checked");
            final int _cursorIndexOfGroup = b_2.a(_cursor, "campaignId");
            final int _cursorIndexOfTimestamp = b_2.a(_cursor, "id");
            final int _cursorIndexOfLabel = b_2.a(_cursor, "message");
            final int _cursorIndexOfFlagged = b_2.a(_cursor, "unsubscribe");
            final int _cursorIndexOfActive = b_2.a(_cursor, "isactive");
            final int _cursorIndexOfFlagged1 = b_2.a(_cursor, "unsubscribe");
            // Capacity comes from getCount, so the list never regrows. An empty result gives an
            // empty list, never null.
            final ArrayList<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // Column-to-field mapping, shared with the adapters: status to id, checked to
                // selected, campaignId to group, id to timestamp, message to label, unsubscribe to
                // flagged, isactive to active.
                final Contact _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                _item = new Contact(_tmpName,_tmpMobile);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.id = _tmpStatus;
                // Stored integers become Boolean: NULL stays null, 0 is false, and any other
                // value, e.g. 2, is true.
                final Boolean _tmpSelected;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSelected)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSelected);
                }
                if (_tmp == null) {
                    _tmpSelected = null;
                } else {
                    _tmpSelected = _tmp != 0;
                }
                _item.selected = _tmpSelected;
                final String _tmpGroup;
                if (_cursor.isNull(_cursorIndexOfGroup)) {
                    _tmpGroup = null;
                } else {
                    _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                }
                _item.group = _tmpGroup;
                final Long _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                _item.timestamp = _tmpTimestamp;
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.label = _tmpLabel;
                final Boolean _tmpFlagged;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFlagged)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
                }
                if (_tmp_1 == null) {
                    _tmpFlagged = null;
                } else {
                    _tmpFlagged = _tmp_1 != 0;
                }
                _item.flagged = _tmpFlagged;
                final Boolean _tmpActive;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                }
                if (_tmp_2 == null) {
                    _tmpActive = null;
                } else {
                    _tmpActive = _tmp_2 != 0;
                }
                _item.active = _tmpActive;
                // the unsubscribe column is read a second time; this read decides the flag
                final Boolean _tmpFlagged_1;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfFlagged1)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfFlagged1);
                }
                if (_tmp_3 == null) {
                    _tmpFlagged_1 = null;
                } else {
                    _tmpFlagged_1 = _tmp_3 != 0;
                }
                _item.flagged = _tmpFlagged_1;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run in finally, even if reading a row throws.
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public final ArrayList<Contact> listContactsByCampaign(String key) {
        final String _sql = "SELECT a.name,a.mobile,a.status,a.checked,a.campaignId,a.id,a.message,a.isactive,b.unsubscribe FROM contact_table a ,campaign_table b WHERE b.campaignId IS ? and a.campaignId=b.campaignid and isactive!=0";
        final n _statement = n.c(1, _sql);
        int _argIndex = 1;
        if (key == null) {
            _statement.J(_argIndex);
        } else {
            _statement.A(_argIndex, key);
        }
        database.b();
        final Cursor _cursor = database.k(_statement);
        try {
            final ArrayList<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            // columns are read by position, in the order of the SELECT list
            while(_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpName;
                if (_cursor.isNull(0)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(0);
                }
                final String _tmpMobile;
                if (_cursor.isNull(1)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(1);
                }
                _item = new Contact(_tmpName,_tmpMobile);
                final String _tmpStatus;
                if (_cursor.isNull(2)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(2);
                }
                _item.id = _tmpStatus;
                final Boolean _tmpSelected;
                final Integer _tmp;
                if (_cursor.isNull(3)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(3);
                }
                if (_tmp == null) {
                    _tmpSelected = null;
                } else {
                    _tmpSelected = _tmp != 0;
                }
                _item.selected = _tmpSelected;
                final String _tmpGroup;
                if (_cursor.isNull(4)) {
                    _tmpGroup = null;
                } else {
                    _tmpGroup = _cursor.getString(4);
                }
                _item.group = _tmpGroup;
                final Long _tmpTimestamp;
                if (_cursor.isNull(5)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getLong(5);
                }
                _item.timestamp = _tmpTimestamp;
                final String _tmpLabel;
                if (_cursor.isNull(6)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(6);
                }
                _item.label = _tmpLabel;
                // Index 7 is isactive and 8 is unsubscribe; reordering the SELECT list shifts
                // these.
                final Boolean _tmpActive;
                final Integer _tmp_1;
                if (_cursor.isNull(7)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(7);
                }
                if (_tmp_1 == null) {
                    _tmpActive = null;
                } else {
                    _tmpActive = _tmp_1 != 0;
                }
                _item.active = _tmpActive;
                final Boolean _tmpFlagged;
                final Integer _tmp_2;
                if (_cursor.isNull(8)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(8);
                }
                if (_tmp_2 == null) {
                    _tmpFlagged = null;
                } else {
                    _tmpFlagged = _tmp_2 != 0;
                }
                _item.flagged = _tmpFlagged;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public final int countContacts(String campaignId, String mobile, String message) {
        database.b();
        e_2 _stmt = updateMessageQuery.a();
        int _argIndex = 1;
        if (message == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, message);
        }
        _argIndex = 2;
        if (mobile == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, mobile);
        }
        _argIndex = 3;
        if (campaignId == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, campaignId);
        }
        database.c();
        try {
            final int _result = _stmt.l();
            database.l();
            return _result;
        } finally {
            database.i();
            updateMessageQuery.c(_stmt);
        }
    }

    @Override
    public final void updateContactField(String mobile, String campaignId) {
        database.b();
        e_2 _stmt = deleteByMobileAndCampaignQuery.a();
        int _argIndex = 1;
        if (mobile == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, mobile);
        }
        _argIndex = 2;
        if (campaignId == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, campaignId);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            deleteByMobileAndCampaignQuery.c(_stmt);
        }
    }

    @Override
    public final void updateContactTag(String campaignId, String status) {
        database.b();
        e_2 _stmt = updateStatusExcludingFinalQuery.a();
        int _argIndex = 1;
        if (status == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, status);
        }
        _argIndex = 2;
        if (campaignId == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, campaignId);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            updateStatusExcludingFinalQuery.c(_stmt);
        }
    }

    @Override
    public final void updateContactStatus(String campaignId, String status) {
        database.b();
        e_2 _stmt = updateStatusByCampaignQuery.a();
        int _argIndex = 1;
        if (status == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, status);
        }
        _argIndex = 2;
        if (campaignId == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, campaignId);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            updateStatusByCampaignQuery.c(_stmt);
        }
    }

    @Override
    public final void setContactActive(String mobileNumber, Boolean checked) {
        database.b();
        e_2 _stmt = setActiveByMobileQuery.a();
        int _argIndex = 1;
        final Integer _tmp;
        if (checked == null) {
            _tmp = null;
        } else {
            _tmp = checked ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.C(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (mobileNumber == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, mobileNumber);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            setActiveByMobileQuery.c(_stmt);
        }
    }

    @Override
    public final void setContactSubscribed(String name, Boolean checked) {
        database.b();
        e_2 _stmt = setActiveByNameQuery.a();
        int _argIndex = 1;
        final Integer _tmp;
        if (checked == null) {
            _tmp = null;
        } else {
            _tmp = checked ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.C(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (name == null) {
            _stmt.J(_argIndex);
        } else {
            _stmt.A(_argIndex, name);
        }
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            setActiveByNameQuery.c(_stmt);
        }
    }

    @Override
    public final void clearContacts() {
        database.b();
        e_2 _stmt = resetUnsubscribeQuery.a();
        database.c();
        try {
            _stmt.l();
            database.l();
        } finally {
            database.i();
            resetUnsubscribeQuery.c(_stmt);
        }
    }
}

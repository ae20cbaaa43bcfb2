/*
 * Reads and writes contact rows for campaigns through Room. Writes go either through statement
 * objects built once in the constructor and reused on each call, or through the two entity
 * adapters. Reads either return a LiveData backed by a Callable, or run at once and map the cursor
 * into an ArrayList. Every read maps a row the same way: status to id, id to timestamp, campaignId
 * to group, message to label, and checked, unsubscribe and isactive to nullable Booleans. Filters
 * differ: IS lets a null argument match NULL, while = with a null argument matches no row.
 */
package app.campaign.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.campaign.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact table access. Every write follows one order: assertNotSuspendingTransaction(), bind the
 * arguments, beginTransaction(), run the statement, setTransactionSuccessful(), then
 * endTransaction() and the query's release() in finally. Those last two run even when the
 * statement throws.
 */
@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements ContactDao {
    /**
     * Shared with the Callables, which read it to run their queries.
     */
    public final RoomDatabase database;

    /**
     * The adapters and every statement holder below are created once per DAO, all bound to this
     * database.
     */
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
     * Building a statement holder does not compile its SQL; each one compiles on its first
     * acquire().
     */
    public ContactDaoImpl(RoomDatabase database) {
        this.database = database;
        this.contactInsertAdapter = new ContactInsertAdapter(database);
        this.contactUpdateAdapter = new ContactUpdateAdapter(database);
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
    public final void insertContact(Contact contact) {
        // Asserts that this blocking write is not being made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert() acquires the INSERT OR REPLACE from ContactInsertAdapter, binds the
            // contact, runs it and releases the statement.
            contactInsertAdapter.insert(contact);
            // setTransactionSuccessful() is reached only if insert() returned without throwing;
            // endTransaction() in finally runs either way.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateContacts(Contact... contacts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per contact, all inside this one transaction. If
            // the third of five throws, the first two are rolled back as well. The summed row
            // count it returns is dropped.
            contactUpdateAdapter.handleMultiple(contacts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteContact(String mobile) {
        database.assertNotSuspendingTransaction();
        // acquire() hands back the shared compiled statement, and release() in finally returns it.
        // Every argument is rebound on each call, so no value carries over from the previous use.
        SupportSQLiteStatement _stmt = deleteByMobileQuery.acquire();
        int _argIndex = 1;
        // With mobile null, WHERE mobile=? is never true, so nothing is deleted.
        if (mobile == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, mobile);
        }
        database.beginTransaction();
        try {
            // The count of removed rows returned here is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction() commits only if setTransactionSuccessful() ran and otherwise rolls
            // back. Ending the outermost transaction is also when Room refreshes its invalidation
            // tracker, which reruns observed queries on contact_table.
            database.endTransaction();
            deleteByMobileQuery.release(_stmt);
        }
    }

    @Override
    public final void deleteContactsByCampaign(String campaignId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteByCampaignQuery.acquire();
        int _argIndex = 1;
        // The SQL uses = rather than IS. So deleteContactsByCampaign(null) deletes no rows,
        // including the ones getContactsByCampaign(null) returns.
        if (campaignId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, campaignId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByCampaignQuery.release(_stmt);
        }
    }

    @Override
    public final void updateContactStatusByMobile(String campaignId, String mobile, String status) {
        database.assertNotSuspendingTransaction();
        // The SQL takes its parameters in the order status, campaignId, mobile, which differs from
        // this method's argument order; each index below follows the SQL.
        SupportSQLiteStatement _stmt = updateStatusByMobileQuery.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        // Rows are matched with =, and isactive!=0 skips rows whose isactive is 0 or NULL. A
        // contact switched off through setContactActive keeps its old status.
        if (campaignId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, campaignId);
        }
        _argIndex = 3;
        if (mobile == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, mobile);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatusByMobileQuery.release(_stmt);
        }
    }

    @Override
    public final LiveData<List<Contact>> getContactsByCampaign(String campaignId) {
        // IS, not =, so a null campaignId selects contacts with no campaign instead of none.
        // There is no isactive filter, so inactive contacts are included.
        final String _sql = "SELECT * FROM contact_table WHERE campaignId IS ?";
        // The pooled query is not released here because it must stay bound after this method
        // returns; CampaignContactsCall holds it from now on.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (campaignId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, campaignId);
        }
        // Only contact_table is observed, so any write there reruns the query, even a write to
        // another campaign's contacts. false means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"contact_table"}, false, new CampaignContactsCall(this, _statement));
    }

    @Override
    public final LiveData<List<Contact>> getAllContacts() {
        // isactive=1 is stricter than the isactive!=0 used elsewhere. A stored 2 counts as active
        // in listContactsByCampaign but is left out here.
        final String _sql = "SELECT * FROM contact_table WHERE campaignId IS null and isactive=1";
        // There are no placeholders, so the binding count is 0 and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[] {"contact_table"}, false, new UnassignedContactsCall(this, _statement));
    }

    @Override
    public final ArrayList<Contact> listPendingContacts(String dashId) {
        // Joins each active contact to its campaign and to the dashboard rows whose creationDate
        // equals the contact's status, for one dashId. Contacts drop out if their status is
        // SUCCESS, FAIL or NULL, their campaignId is NULL, or their isactive is 0 or NULL. A
        // contact that matches two such dashboard rows appears twice.
        final String _sql = "SELECT a.*,c.unsubscribe FROM contact_table a, dashboard_table b , campaign_table c WHERE   a.isactive!=0 and a.campaignId=c.campaignid and a.status not in ('SUCCESS','FAIL') and a.status=b.creationDate AND b.dashId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null dashId matches nothing because b.dashId=? uses =, and the method returns an empty
        // list.
        if (dashId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dashId);
        }
        // Unlike the LiveData reads, this query runs on the calling thread straight away.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "unsubscribe");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
            // It is looked up by the same name as the lookup above, so it resolves to the same
            // index.
            final int _cursorIndexOfFlagged1 = CursorUtil.getColumnIndexOrThrow(_cursor, "unsubscribe");
            final ArrayList<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while(_cursor.moveToNext()) {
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
            _cursor.close();
            // Released here because nothing holds the query after the method returns; the cursor
            // is closed first.
            _statement.release();
        }
    }

    @Override
    public final ArrayList<Contact> listContactsByCampaign(String campaignId) {
        // Nine explicit columns are selected so that unsubscribe comes from the campaign row, not
        // the contact row. IS lets a null argument match a campaign whose id is NULL, but the
        // a.campaignId=b.campaignid join then fails, so null yields an empty list.
        final String _sql = "SELECT a.name,a.mobile,a.status,a.checked,a.campaignId,a.id,a.message,a.isactive,b.unsubscribe FROM contact_table a ,campaign_table b WHERE b.campaignId IS ? and a.campaignId=b.campaignid and isactive!=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (campaignId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, campaignId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                // Position 7 is isactive and position 8 is b.unsubscribe, the reverse of the order
                // the name-based reads use. Adding a column to the SELECT shifts every index after
                // it.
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
            _statement.release();
        }
    }

    @Override
    public final int updateContactMessage(String campaignId, String mobile, String message) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updateMessageQuery.acquire();
        int _argIndex = 1;
        if (message == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, message);
        }
        _argIndex = 2;
        if (mobile == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, mobile);
        }
        _argIndex = 3;
        if (campaignId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, campaignId);
        }
        database.beginTransaction();
        try {
            // Returns how many rows got the new message. 0 means no contact matched both mobile
            // and campaignId, and a null for either one also gives 0.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateMessageQuery.release(_stmt);
        }
    }

    @Override
    public final void deleteContactFromCampaign(String mobile, String campaignId) {
        database.assertNotSuspendingTransaction();
        // Both conditions use =, so a null mobile or campaignId removes nothing.
        SupportSQLiteStatement _stmt = deleteByMobileAndCampaignQuery.acquire();
        int _argIndex = 1;
        if (mobile == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, mobile);
        }
        _argIndex = 2;
        if (campaignId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, campaignId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByMobileAndCampaignQuery.release(_stmt);
        }
    }

    @Override
    public final void updateUnfinishedContactStatus(String campaignId, String status) {
        database.assertNotSuspendingTransaction();
        // Changes only active contacts of the campaign whose status is not already FAIL or
        // SUCCESS. A NULL status is also left alone, because NULL NOT IN (...) is not true.
        SupportSQLiteStatement _stmt = updateStatusExcludingFinalQuery.acquire();
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (campaignId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, campaignId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatusExcludingFinalQuery.release(_stmt);
        }
    }

    @Override
    public final void updateContactStatus(String campaignId, String status) {
        database.assertNotSuspendingTransaction();
        // Overwrites the status of every active contact in the campaign, SUCCESS and FAIL
        // included, unlike updateUnfinishedContactStatus.
        SupportSQLiteStatement _stmt = updateStatusByCampaignQuery.acquire();
        int _argIndex = 1;
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (campaignId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, campaignId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatusByCampaignQuery.release(_stmt);
        }
    }

    @Override
    public final void setContactActive(String mobile, Boolean active) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = setActiveByMobileQuery.acquire();
        int _argIndex = 1;
        // true is stored as 1 and false as 0. A null Boolean writes NULL, which both the
        // isactive!=0 and isactive=1 filters exclude later.
        final Integer _tmp;
        if (active == null) {
            _tmp = null;
        } else {
            _tmp = active ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (mobile == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, mobile);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            setActiveByMobileQuery.release(_stmt);
        }
    }

    @Override
    public final void setContactActiveByName(String name, Boolean active) {
        database.assertNotSuspendingTransaction();
        // Every contact with exactly this name is changed, whatever its campaign.
        SupportSQLiteStatement _stmt = setActiveByNameQuery.acquire();
        int _argIndex = 1;
        final Integer _tmp;
        if (active == null) {
            _tmp = null;
        } else {
            _tmp = active ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            setActiveByNameQuery.release(_stmt);
        }
    }

    @Override
    public final void resetUnsubscribed() {
        database.assertNotSuspendingTransaction();
        // Targets campaign_table, not contact_table, and changes every campaign row. Afterwards
        // the unsubscribe flag read by listPendingContacts and listContactsByCampaign is false for
        // all contacts. Observers of contact_table are not notified.
        SupportSQLiteStatement _stmt = resetUnsubscribeQuery.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetUnsubscribeQuery.release(_stmt);
        }
    }
}

/*
 * Runs the campaign query each time it is called and turns every row into a Contact.
 * getContactsByCampaign builds it with the campaign filter already bound and passes it to Room's
 * invalidation tracker. The tracker calls call() whenever contact_table changes while the LiveData
 * is observed. Each run opens and closes its own cursor, but the query object stays with this
 * instance until finalize().
 */
package app.campaign.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import app.campaign.model.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads contacts for getContactsByCampaign with the filter bound once. call() may run repeatedly
 * on that same statement, because release() on it waits for finalize.
 */
public final class CampaignContactsCall implements Callable<List<Contact>> {
    /**
     * Shared by every call() run and never rebound here, so each run sees the campaignId that was
     * bound when this object was built.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only its database field is used, as the target that call() queries.
     */
    public final ContactDaoImpl dao;

    public CampaignContactsCall(ContactDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<Contact> call() {
        // false tells DBUtil not to copy the result into an in-memory cursor, and the null signal
        // means the read cannot be cancelled.
        Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // renamed or missing column makes getColumnIndexOrThrow throw IllegalArgumentException
            // before any row is read.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "checked");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(cursor, "unsubscribe");
            int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "isactive");
            // getCount() presizes the list, and no matching rows gives an empty list rather than
            // null.
            final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
            while(cursor.moveToNext()) {
                Contact _item;
                String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                String _tmpMobile;
                if (cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = cursor.getString(_cursorIndexOfMobile);
                }
                // Only name and mobile go through the constructor; the other columns are assigned
                // to fields afterwards.
                _item = new Contact(_tmpName,_tmpMobile);
                String _tmpStatus;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                }
                // The status column is stored in the id field, and ContactInsertAdapter writes id
                // back into status, so the pairing round-trips.
                _item.id = _tmpStatus;
                Boolean _tmpSelected;
                Integer _tmp;
                // Each flag column maps to three states: NULL stays null, 0 becomes false, and any
                // other integer, such as 1 or 2, becomes true.
                if (cursor.isNull(_cursorIndexOfSelected)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getInt(_cursorIndexOfSelected);
                }
                if (_tmp == null) {
                    _tmpSelected = null;
                } else {
                    _tmpSelected = _tmp != 0;
                }
                _item.selected = _tmpSelected;
                String _tmpGroup;
                if (cursor.isNull(_cursorIndexOfGroup)) {
                    _tmpGroup = null;
                } else {
                    _tmpGroup = cursor.getString(_cursorIndexOfGroup);
                }
                _item.group = _tmpGroup;
                Long _tmpTimestamp;
                if (cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    // The id column is read as a long into timestamp, and ContactUpdateAdapter
                    // matches rows on this same value.
                    _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                }
                _item.timestamp = _tmpTimestamp;
                String _tmpLabel;
                if (cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = cursor.getString(_cursorIndexOfLabel);
                }
                _item.label = _tmpLabel;
                Boolean _tmpFlagged;
                Integer _tmp_1;
                if (cursor.isNull(_cursorIndexOfFlagged)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getInt(_cursorIndexOfFlagged);
                }
                if (_tmp_1 == null) {
                    _tmpFlagged = null;
                } else {
                    _tmpFlagged = _tmp_1 != 0;
                }
                _item.flagged = _tmpFlagged;
                Boolean _tmpActive;
                Integer _tmp_2;
                if (cursor.isNull(_cursorIndexOfActive)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getInt(_cursorIndexOfActive);
                }
                if (_tmp_2 == null) {
                    _tmpActive = null;
                } else {
                    _tmpActive = _tmp_2 != 0;
                }
                _item.active = _tmpActive;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws; the query
            // itself is kept for the next run.
            cursor.close();
        }
    }

    /**
     * Returns the shared query to Room's pool only when the garbage collector finalizes this
     * object, and by then nothing can call it again.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}

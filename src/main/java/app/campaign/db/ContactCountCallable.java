/*
 * Maps the rows of the all-campaigns query to ContactTemplate objects whenever the LiveData from
 * CampaignDaoImpl.getAllCampaigns refreshes. It reads the same first five columns as
 * ActiveCampaignsCallable plus a sixth, status, which becomes the enabled field. Each call runs
 * the stored query afresh and closes its cursor in finally, and the query goes back to Room's pool
 * only when the callable is garbage-collected.
 */
package app.campaign.db;

import android.database.Cursor;
import app.campaign.model.ContactTemplate;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactCountCallable implements Callable<List<ContactTemplate>> {
  public final RoomSQLiteQuery _statement;

  public final CampaignDaoImpl dao;

  public ContactCountCallable(CampaignDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<ContactTemplate> call() {
    // false skips copying the cursor and null gives no cancellation signal; the cursor still has
    // to be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(dao.__db, this._statement, false, null);
    try {
      // Column positions follow the SELECT list
      final int _cursorIndexOfChecked = 0;
      final int _cursorIndexOfCampaignId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfAddeddate = 3;
      final int _cursorIndexOfCount = 4;
      final int _cursorIndexOfStatus = 5;
      final List<ContactTemplate> _result = new ArrayList<ContactTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactTemplate _item;
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        // campaignId and name go to the constructor, in that order.
        _item = new ContactTemplate(_tmpCampaignId,_tmpTitle);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfChecked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfChecked);
        }
        // Any non-zero checked value gives true, 0 gives false, and NULL stays null.
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.selected = _tmpSelected;
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfAddeddate)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfAddeddate);
        }
        _item.body = _tmpBody;
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          // count comes from the subquery, so a campaign with no active contacts gets 0 here, not
          // null.
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        _item.count = _tmpCount;
        final Boolean _tmpEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        }
        // Example: status 1 gives enabled true, 0 gives false, and NULL gives null.
        _tmpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.enabled = _tmpEnabled;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}

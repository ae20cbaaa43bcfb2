/*
 * Turns each row of the dashboard-detail query built in DashboardDaoImpl.getCampaignSummary into
 * an ImportRecord. Room's invalidation tracker calls call() each time contact_table,
 * dashboard_detailed_table or dashboard_table changes, and the LiveData carries the returned list.
 * The query object is kept across those reruns and is given back to Room's pool only in
 * finalize().
 */
package app.campaign.db;

import android.database.Cursor;

import app.campaign.model.ImportRecord;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DashboardContactsCallable
        implements Callable<List<ImportRecord>> {
  public final DashboardDaoImpl dao;
  public final RoomSQLiteQuery query;

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final List<ImportRecord> call() {
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // getCount() sizes the list to the row count up front, and a query with no rows returns an
      // empty list.
      final ArrayList<ImportRecord> list = new ArrayList<>(cursor.getCount());
      while (true) {
        if (!cursor.moveToNext()) {
          return list;
        }
        final ImportRecord contact = new ImportRecord();
        // column 0 (dashId) is read but not stored
        if (!cursor.isNull(0)) {
          cursor.getString(0);
        }
        // Columns are read by position in the select order dashId, creationDate, mobile, name, so
        // creationDate goes to source and mobile goes to value.
        if (cursor.isNull(1)) {
          contact.source = null;
        } else {
          contact.source = cursor.getString(1);
        }
        if (cursor.isNull(2)) {
          contact.value = null;
        } else {
          contact.value = cursor.getString(2);
        }
        if (cursor.isNull(3)) {
          contact.name = null;
        } else {
          contact.name = cursor.getString(3);
        }
        list.add(contact);
      }
    } finally {
      cursor.close();
    }
  }

  public DashboardContactsCallable(DashboardDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao = dao;
    this.query = query;
  }
}

/*
 * Implements CampaignDao over a RoomDatabase: each write goes to one of four statement helpers
 * built once in the constructor, and each read returns LiveData around a query callable. Writes
 * run in a transaction that is marked successful only after the statement finishes, so an
 * exception rolls it back; shared statements are bound before the transaction starts and released
 * in finally.
 */
package app.campaign.db;

import app.campaign.model.ContactTemplate;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CampaignDaoImpl implements CampaignDao {
  // Exposed so the callables can run their queries on this same database.
  public final RoomDatabase __db;

  public final CampaignInsertAdapter __insertionAdapterOfContactTemplate;

  public final CampaignUpdateAdapter __updateAdapterOfContactTemplate;

  public final CampaignDeleteQuery __preparedStmtOfDeleteCampaign;

  public final CampaignUnsubscribeQuery __preparedStmtOfSetUnsubscribed;

  public CampaignDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactTemplate = new CampaignInsertAdapter(__db);
    this.__updateAdapterOfContactTemplate = new CampaignUpdateAdapter(__db);
    this.__preparedStmtOfDeleteCampaign = new CampaignDeleteQuery(__db);
    this.__preparedStmtOfSetUnsubscribed = new CampaignUnsubscribeQuery(__db);
  }

  @Override
  public void insertCampaign(final ContactTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactTemplate.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCampaign(final ContactTemplate template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactTemplate.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCampaign(final String campaignId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a new one if the shared one is in use;
    // the release in finally returns it for the next call.
    final SupportSQLiteStatement __stmt = __preparedStmtOfDeleteCampaign.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and campaignId=NULL matches no row, so nothing is deleted.
    if (campaignId == null) {
      __stmt.bindNull(_argIndex);
    } else {
      __stmt.bindString(_argIndex, campaignId);
    }
    __db.beginTransaction();
    try {
      __stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCampaign.release(__stmt);
    }
  }

  @Override
  public void setUnsubscribed(final String campaignId, final Boolean unsubscribed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement __stmt = __preparedStmtOfSetUnsubscribed.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (unsubscribed == null) {
      _tmp = null;
    } else {
      // Booleans are stored as integers: true binds 1, false binds 0, and null binds NULL.
      _tmp = unsubscribed ? 1 : 0;
    }
    if (_tmp == null) {
      __stmt.bindNull(_argIndex);
    } else {
      __stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (campaignId == null) {
      __stmt.bindNull(_argIndex);
    } else {
      __stmt.bindString(_argIndex, campaignId);
    }
    __db.beginTransaction();
    try {
      __stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUnsubscribed.release(__stmt);
    }
  }

  @Override
  public LiveData<List<ContactTemplate>> getAllCampaigns() {
    // A correlated subquery counts active contacts per campaign, so a campaign with none still
    // appears with a count of 0; the sixth column, status, is read by ContactCountCallable.
    final String _sql = "SELECT a.checked,a.campaignId,a.name,a.addeddate, (select count(1) from contact_table b where b.isactive!=0 AND a.campaignid=b.campaignId)  as count,a.status FROM campaign_table a   group by a.campaignid order by a.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable whenever either table is invalidated, and false means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_table","campaign_table"}, false, new ContactCountCallable(this, _statement));
  }

  @Override
  public LiveData<List<ContactTemplate>> getActiveCampaigns() {
    // The inner join keeps only campaigns with status 1 that have at least one contact with
    // isactive=1; count(1) counts those contacts per campaign.
    final String _sql = "SELECT a.checked,a.campaignId,a.name,a.addeddate, count(1) as count FROM campaign_table a, contact_table b WHERE b.isactive=1 AND  a.campaignid=b.campaignId and a.status=1 group by a.campaignid order by a.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"campaign_table","contact_table"}, false, new ActiveCampaignsCallable(this, _statement));
  }
}

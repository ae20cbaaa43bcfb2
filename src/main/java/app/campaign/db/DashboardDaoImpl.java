package app.campaign.db;

import app.campaign.model.Campaign;
import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import app.campaign.model.ImportRecord;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DashboardDaoImpl implements CampaignDao2 {
    public final RoomDatabase database;
    public final DashboardInsertAdapter insertDashboard;
    public final DetailedContactInsertAdapter insertDetailed;
    public final DashboardDeleteAllQuery deleteAll;
    public final DashboardDeleteByIdQuery deleteById;


    /**
     * The second placeholder is compared with a.dashId, so the campaignId argument must hold a
     * dashId.
     */
    @Override
    public final LiveData<List<ImportRecord>> getCampaignSummary(String campaignId, Boolean status) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT a.dashId,a.creationDate,a.mobile,(SELECT c.name from contact_table c WHERE c.campaignId=b.campaignId AND c.mobile=a.mobile limit 1) name FROM dashboard_detailed_table a, dashboard_table b  WHERE  a.dashId=b.dashId and a.status=? and a.dashId=?", 2);
        // true binds 1 and false binds 0; a null status is bound as NULL.
        Integer statusValue = null;
        if (status != null) {
            boolean flag = false;
            if (status.booleanValue()) {
                flag = true;
            }
            statusValue = (flag ? 1 : 0);
        }
        if (statusValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, statusValue.intValue());
        }
        if (campaignId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, campaignId);
        }


       // Lists every table the SQL reads, including contact_table from the subquery; keep it in
       // step with the query.
       return database.getInvalidationTracker().createLiveData(new String[]{"contact_table", "dashboard_detailed_table", "dashboard_table"}, false, new DashboardContactsCallable(this, statement));
    }

    @Override
    public final void saveCampaign(CampaignInfo contact) {
        // setTransactionSuccessful() is reached only if the insert returns without throwing;
        // endTransaction() runs in finally either way.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertDetailed.insert(contact);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void clearCampaigns() {
        database.assertNotSuspendingTransaction();
        // The acquired statement is handed back through release() in finally, after endTransaction(),
        // even when the delete throws.
        SupportSQLiteStatement acquire = deleteAll.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAll.release(acquire);
        }
    }

    @Override
    public final LiveData<List<Campaign>> getAllCampaigns() {
        // pending counts contact rows whose status equals the dashboard creationDate. The inner
        // join drops dashboards with no matching campaign_table row. Rows come oldest creationDate
        // first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT  a.creationDate,b.name,a.body,a.imageUri,a.fails,a.successes, a.dashId, a.campaignId, (SELECT count(1) FROM contact_table c WHERE c.campaignId=a.campaignId AND c.status=a.creationDate ) pending FROM dashboard_table a, campaign_table b WHERE a.campaignId=b.campaignid AND a.campaignId IS NOT null  ORDER BY a.creationDate ASC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"contact_table","dashboard_table","campaign_table"}, false, new DashboardSummariesCallable(this, statement));

    }

    @Override
    public final void updateCampaign(CampaignUpdate contact) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertDashboard.insert(contact);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteCampaign(String campaignId) {
        // Only dashboard_table rows are removed; the id is bound before beginTransaction() is called.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = deleteById.acquire();
        if (campaignId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, campaignId);
        }
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteById.release(acquire);
        }
    }

    @Override
    public final LiveData<List<ImportRecord>> getCampaign(String campaignId) {
        // Keeps contacts whose status is neither SUCCESS nor FAIL and equals the dashboard
        // creationDate. A NULL status never matches.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT b.dashId,b.creationDate,a.mobile,a.name FROM contact_table a, dashboard_table b  WHERE  a.status not in ('SUCCESS','FAIL') and a.status=b.creationDate AND b.dashId=?", 1);
        if (campaignId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, campaignId);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"contact_table","dashboard_table"}, false, new PendingContactsCallable(this, statement));
    }


    public DashboardDaoImpl(RoomDatabase database) {
        this.database = database;
        insertDashboard = new DashboardInsertAdapter(database);
        insertDetailed = new DetailedContactInsertAdapter(database);
        // flags are created but never kept
        new AtomicBoolean(false);
        deleteAll = new DashboardDeleteAllQuery(database);
        new AtomicBoolean(false);
        deleteById = new DashboardDeleteByIdQuery(database);
        new AtomicBoolean(false);
    }
}

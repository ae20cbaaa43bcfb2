/*
 * Room-backed data access for campaign dashboards. Its three reads return LiveData that Room's
 * invalidation tracker refreshes whenever a listed table changes, each time rerunning a callable
 * that maps the cursor to model objects. Its four writes each run inside a transaction on the
 * shared database. Inserts go through the two entity adapters and deletes go through the two
 * shared statements, all built once in the constructor on the same RoomDatabase. On an exception,
 * endTransaction() runs without setTransactionSuccessful() and rolls the write back.
 */
package app.campaign.db;

import app.campaign.model.Campaign;
import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import app.campaign.model.ImportRecord;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class DashboardDaoImpl implements DashboardDao {
    public final RoomDatabase database;
    public final DashboardInsertAdapter insertDashboard;
    public final DetailedContactInsertAdapter insertDetailed;
    public final DashboardDeleteAllQuery deleteAll;
    public final DashboardDeleteByIdQuery deleteById;


    @Override
    public final LiveData<List<ImportRecord>> getCampaignSummary(String dashId, Boolean status) {
        // Selects the detail rows for one dashboard and status, joined to dashboard_table on
        // dashId. The name subquery looks for contact_table rows of the same campaign with the
        // same mobile and takes the first, or NULL when none match. Placeholder 1 is status and
        // placeholder 2 is dashId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT a.dashId,a.creationDate,a.mobile,(SELECT c.name from contact_table c WHERE c.campaignId=b.campaignId AND c.mobile=a.mobile limit 1) name FROM dashboard_detailed_table a, dashboard_table b  WHERE  a.dashId=b.dashId and a.status=? and a.dashId=?", 2);
        // true binds 1 and false binds 0; a null status is bound as NULL.
        Integer statusValue = null;
        if (status != null) {
            statusValue = status ? 1 : 0;
        }
        if (statusValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, statusValue);
        }
        if (dashId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dashId);
        }


       // The table list decides when the LiveData reruns: a change to any of the three tables
       // reruns DashboardContactsCallable, and false runs the query outside a transaction.
       return database.getInvalidationTracker().createLiveData(new String[]{"contact_table", "dashboard_detailed_table", "dashboard_table"}, false, new DashboardContactsCallable(this, statement));
    }

    @Override
    public final void saveDetailedContact(CampaignInfo campaignInfo) {
        // setTransactionSuccessful() is reached only if the insert returns without throwing;
        // endTransaction() runs in finally either way.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertDetailed.insert(campaignInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void clearDashboards() {
        database.assertNotSuspendingTransaction();
        // The acquired statement is handed back through release() in finally, after endTransaction(),
        // even when the delete throws.
        SupportSQLiteStatement _stmt = deleteAll.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAll.release(_stmt);
        }
    }

    @Override
    public final LiveData<List<Campaign>> getAllCampaigns() {
        // pending counts the contact_table rows of the same campaign whose status equals this
        // dashboard's creationDate, so a dashboard with creationDate '10' and three contacts with
        // status '10' reports 3. Only dashboards that have a non-null campaignId and a matching
        // campaign_table row appear, ordered by creationDate ascending.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT  a.creationDate,b.name,a.body,a.imageUri,a.fails,a.successes, a.dashId, a.campaignId, (SELECT count(1) FROM contact_table c WHERE c.campaignId=a.campaignId AND c.status=a.creationDate ) pending FROM dashboard_table a, campaign_table b WHERE a.campaignId=b.campaignid AND a.campaignId IS NOT null  ORDER BY a.creationDate ASC", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"contact_table","dashboard_table","campaign_table"}, false, new DashboardSummariesCallable(this, statement));

    }

    @Override
    public final void saveDashboard(CampaignUpdate campaignUpdate) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert() runs the adapter's OR REPLACE statement, so a row that conflicts on a
            // unique constraint is replaced, and its count is written back as 0.
            insertDashboard.insert(campaignUpdate);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteDashboard(String dashId) {
        // Only dashboard_table rows are removed; the id is bound before beginTransaction() is called.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteById.acquire();
        if (dashId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, dashId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteById.release(_stmt);
        }
    }

    @Override
    public final LiveData<List<ImportRecord>> getCampaign(String dashId) {
        // Contacts still pending for one dashboard have a status that is neither 'SUCCESS' nor
        // 'FAIL' and that equals the dashboard's creationDate, which is how a contact is tied to a
        // dashboard here; status '10' matches the dashboard whose creationDate is '10'.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT b.dashId,b.creationDate,a.mobile,a.name FROM contact_table a, dashboard_table b  WHERE  a.status not in ('SUCCESS','FAIL') and a.status=b.creationDate AND b.dashId=?", 1);
        if (dashId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, dashId);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"contact_table","dashboard_table"}, false, new PendingContactsCallable(this, statement));
    }


    /**
     * Both adapters and both shared statements compile their SQL on first use and reuse it
     * afterwards, so one instance of each per DAO serves every call.
     */
    public DashboardDaoImpl(RoomDatabase database) {
        this.database = database;
        insertDashboard = new DashboardInsertAdapter(database);
        insertDetailed = new DetailedContactInsertAdapter(database);
        deleteAll = new DashboardDeleteAllQuery(database);
        deleteById = new DashboardDeleteByIdQuery(database);
    }
}

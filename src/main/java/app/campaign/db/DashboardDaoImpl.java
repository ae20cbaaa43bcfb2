package app.campaign.db;

import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import f1.l_2;
import f1.n;
import f1.o_2;
import j1.e_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DashboardDaoImpl implements CampaignDao2 {
    public final l_2 database;
    public final DashboardInsertAdapter insertDashboard;
    public final DetailedContactInsertAdapter insertDetailed;
    public final DashboardDeleteAllQuery deleteAll;
    public final DashboardDeleteByIdQuery deleteById;


    /**
     * The second placeholder is compared with a.dashId, so the campaignId argument must hold a
     * dashId.
     */
    @Override
    public final o_2 getCampaignSummary(String campaignId, Boolean status) {
        // The first argument to n.c matches the placeholder count in each query here: 2, 0 and 1.
        final n statement = n.c(2,
                "SELECT a.dashId,a.creationDate,a.mobile,(SELECT c.name from contact_table c WHERE c.campaignId=b.campaignId AND c.mobile=a.mobile limit 1) name FROM dashboard_detailed_table a, dashboard_table b  WHERE  a.dashId=b.dashId and a.status=? and a.dashId=?");
        // true binds 1 and false binds 0; a null status takes the J branch with no number.
        Integer statusValue = null;
        if (status != null) {
            boolean flag = false;
            if (status.booleanValue()) {
                flag = true;
            }
            statusValue = (flag ? 1 : 0);
        }
        if (statusValue == null) {
            statement.J(1);
        } else {
            statement.C(1, statusValue.intValue());
        }
        if (campaignId == null) {
            statement.J(2);
        } else {
            statement.A(2, campaignId);
        }


       // Lists every table the SQL reads, including contact_table from the subquery; keep it in
       // step with the query.
       return database.e.b(new String[]{"contact_table", "dashboard_detailed_table", "dashboard_table"}, new DashboardContactsCallable(this, statement));
    }

    @Override
    public final void saveCampaign(CampaignInfo contact) {
        // l() is reached only if the insert returns without throwing; i() runs in finally either
        // way.
        database.b();
        database.c();
        try {
            insertDetailed.f(contact);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final void clearCampaigns() {
        database.b();
        // The acquired statement is handed back through c() in finally, after i(), even when the
        // delete throws.
        e_2 acquire = deleteAll.a();
        database.c();
        try {
            acquire.l();
            database.l();
        } finally {
            database.i();
            deleteAll.c(acquire);
        }
    }

    @Override
    public final o_2 getAllCampaigns() {
        // pending counts contact rows whose status equals the dashboard creationDate. The inner
        // join drops dashboards with no matching campaign_table row. Rows come oldest creationDate
        // first.
        final n statement = n.c(0,
                "SELECT  a.creationDate,b.name,a.body,a.imageUri,a.fails,a.successes, a.dashId, a.campaignId, (SELECT count(1) FROM contact_table c WHERE c.campaignId=a.campaignId AND c.status=a.creationDate ) pending FROM dashboard_table a, campaign_table b WHERE a.campaignId=b.campaignid AND a.campaignId IS NOT null  ORDER BY a.creationDate ASC");
        return database.e.b(new String[]{"contact_table","dashboard_table","campaign_table"}, new DashboardSummariesCallable(this, statement));

    }

    @Override
    public final void updateCampaign(CampaignUpdate contact) {
        database.b();
        database.c();
        try {
            insertDashboard.f(contact);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final void deleteCampaign(String campaignId) {
        // Only dashboard_table rows are removed; the id is bound before c() is called.
        database.b();
        e_2 acquire = deleteById.a();
        if (campaignId == null) {
            acquire.J(1);
        } else {
            acquire.A(1, campaignId);
        }
        database.c();
        try {
            acquire.l();
            database.l();
        } finally {
            database.i();
            deleteById.c(acquire);
        }
    }

    @Override
    public final o_2 getCampaign(String campaignId) {
        // Keeps contacts whose status is neither SUCCESS nor FAIL and equals the dashboard
        // creationDate. A NULL status never matches.
        final n statement = n.c(1,
                "SELECT b.dashId,b.creationDate,a.mobile,a.name FROM contact_table a, dashboard_table b  WHERE  a.status not in ('SUCCESS','FAIL') and a.status=b.creationDate AND b.dashId=?");
        if (campaignId == null) {
            statement.J(1);
        } else {
            statement.A(1, campaignId);
        }
        return database.e.b(new String[]{"contact_table","dashboard_table"}, new PendingContactsCallable(this, statement));
    }


    public DashboardDaoImpl(l_2 database) {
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

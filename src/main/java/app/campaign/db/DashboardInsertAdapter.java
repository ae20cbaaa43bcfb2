/*
 * Writes a CampaignUpdate as one dashboard_table row for DashboardDaoImpl.saveDashboard. Room's
 * insert() acquires the shared statement, calls bind() and executes the SQL from createQuery().
 */
package app.campaign.db;

import app.campaign.model.CampaignUpdate;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.google.gson.Gson;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a CampaignUpdate to the eight placeholders in createQuery(), in the same order.
 */
public final class DashboardInsertAdapter extends EntityInsertionAdapter<CampaignUpdate> {
    @Override
    public final void bind(SupportSQLiteStatement statement, CampaignUpdate dashboardEntry) {
        if (dashboardEntry.dashId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, dashboardEntry.dashId);
        }
        if (dashboardEntry.creationDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dashboardEntry.creationDate);
        }
        // the count column is always written as 0
        statement.bindLong(3, 0);
        if (dashboardEntry.campaignId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, dashboardEntry.campaignId);
        }
        if (dashboardEntry.body == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, dashboardEntry.body);
        }
        // Attachments are stored as Gson JSON in the imageUri column, and
        // DashboardSummariesCallable reads that column back through
        // AttachmentConverter.toAttachments.
        final String attachmentsJson = new Gson().toJson(dashboardEntry.attachments);
        if (attachmentsJson == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, attachmentsJson);
        }
        statement.bindLong(7, dashboardEntry.fails);
        statement.bindLong(8, dashboardEntry.successes);
    }

    public DashboardInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique constraint before
        // inserting, so saving the same entry again resets count to 0 and overwrites the other
        // seven columns.
        return "INSERT OR REPLACE INTO `dashboard_table` (`dashId`,`creationDate`,`count`,`campaignId`,`body`,`imageUri`,`fails`,`successes`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

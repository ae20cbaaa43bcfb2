/*
 * Writes a CampaignInfo as one dashboard_detailed_table row for
 * DashboardDaoImpl.saveDetailedContact.
 */
package app.campaign.db;

import app.campaign.model.CampaignInfo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a CampaignInfo to the seven columns in createQuery(), in order.
 */
public final class DetailedContactInsertAdapter extends EntityInsertionAdapter<CampaignInfo> {


    @Override
    public final void bind(SupportSQLiteStatement statement, CampaignInfo campaignInfo) {
        // the id column is always bound as null
        statement.bindNull(1);
        // status maps true to 1, false to 0 and null to NULL, the same encoding getCampaignSummary
        // binds for its status filter, so a row saved with true is found by a query for true. A
        // row with NULL status matches neither, because status = NULL is never true in SQL.
        Integer statusValue;
        if (campaignInfo.status == null) {
            statusValue = null;
        } else {
            statusValue = campaignInfo.status ? 1 : 0;
        }
        if (statusValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, statusValue);
        }
        if (campaignInfo.campaignId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, campaignInfo.campaignId);
        }
        // mobile is what getCampaignSummary's name subquery matches against contact_table, and
        // dashId (index 7) is what joins this row to dashboard_table.
        if (campaignInfo.mobile == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, campaignInfo.mobile);
        }
        if (campaignInfo.creationDate == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, campaignInfo.creationDate);
        }
        if (campaignInfo.startDate == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, campaignInfo.startDate);
        }
        if (campaignInfo.dashId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, campaignInfo.dashId);
        }
    }

    public DetailedContactInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Because id is always bound as null, uniqueness for OR REPLACE rests on whatever other
        // constraints the table has.
        return "INSERT OR REPLACE INTO `dashboard_detailed_table` (`id`,`status`,`campaignId`,`mobile`,`creationDate`,`startDate`,`dashId`) VALUES (?,?,?,?,?,?,?)";
    }
}

/*
 * Maps each row of DashboardDaoImpl.getAllCampaigns into a Campaign, reading the nine selected
 * columns by position. Room's invalidation tracker reruns call() when contact_table,
 * dashboard_table or campaign_table changes, and the LiveData delivers the new list. The query
 * stays bound to this callable for those reruns until finalize() returns it to Room.
 */
package app.campaign.db;

import android.database.Cursor;

import app.campaign.converter.AttachmentConverter;
import app.campaign.model.Campaign;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DashboardSummariesCallable implements Callable<List<Campaign>> {

    public final DashboardDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<Campaign> call() {
        // The cursor is closed in finally; query.release() is left to finalize().
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {

            // The list is presized to the row count, and no rows give an empty list.
            final ArrayList<Campaign> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Campaign campaign = new Campaign();
                // Positions follow the select list: creationDate goes to startDate, the
                // campaign_table name goes to name and body goes to endDate.
                if (cursor.isNull(0)) {
                    campaign.startDate = null;
                } else {
                    campaign.startDate = cursor.getString(0);
                }
                if (cursor.isNull(1)) {
                    campaign.name = null;
                } else {
                    campaign.name = cursor.getString(1);
                }
                if (cursor.isNull(2)) {
                    campaign.endDate = null;
                } else {
                    campaign.endDate = cursor.getString(2);
                }
                final String imageUri;
                if (cursor.isNull(3)) {
                    imageUri = null;
                } else {
                    imageUri = cursor.getString(3);
                }
                // imageUri holds the Gson JSON written by DashboardInsertAdapter, which the
                // converter turns back into the attachments; a NULL column passes null to the
                // converter.
                campaign.attachments = AttachmentConverter.toAttachments(imageUri);
                // fails goes to message and successes goes to sender, both read as strings.
                if (cursor.isNull(4)) {
                    campaign.message = null;
                } else {
                    campaign.message = cursor.getString(4);
                }
                if (cursor.isNull(5)) {
                    campaign.sender = null;
                } else {
                    campaign.sender = cursor.getString(5);
                }
                // dashId, campaignId and the pending count land in status, type and note
                // respectively.
                if (cursor.isNull(6)) {
                    campaign.status = null;
                } else {
                    campaign.status = cursor.getString(6);
                }
                if (cursor.isNull(7)) {
                    campaign.type = null;
                } else {
                    campaign.type = cursor.getString(7);
                }
                if (cursor.isNull(8)) {
                    campaign.note = null;
                } else {
                    campaign.note = cursor.getString(8);
                }


                list.add(campaign);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    public DashboardSummariesCallable(DashboardDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }
}

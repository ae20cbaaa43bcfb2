/*
 * Gathers the database access objects used by the campaign tasks into one holder built from the
 * application. The constructor gets the database once through ContactsRoomDatabase.getDatabase and
 * takes each DAO from it, so every DAO field points at that one database. The tasks in this
 * package read the DAOs straight from these public final fields.
 */
package app.campaign.task;

import android.app.Application;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;

import app.campaign.db.CampaignDao;
import app.campaign.db.DashboardDao;
import app.campaign.db.ContactDao;
import app.campaign.db.MessageDao;
import app.campaign.db.ScheduledMessageDao;

public final class CampaignRepository {
    public final ContactDao contactDao;
    public final CampaignDao campaignDao;
    public final DashboardDao dashboardDao;
    public final MessageDao messageDao;
    public final ScheduledMessageDao scheduledMessageDao;
    public final ScheduledMessageDao dashboardDetailedDao;

    public int pendingCount;
    // The rows the last UpdateContactMessageTask changed.
    public int changedRowCount;

    public CampaignRepository(Application application) {
        ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(application);
        contactDao = db.contactDao();
        campaignDao = db.campaignDao();
        dashboardDao = db.dashboardDao();
        messageDao = db.messageDao();
        scheduledMessageDao = db.scheduledMessageDao();
        dashboardDetailedDao = db.dashboardDetailedDao();
    }
}

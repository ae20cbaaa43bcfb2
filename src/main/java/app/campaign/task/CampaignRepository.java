package app.campaign.task;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;

import app.campaign.db.CampaignDao;
import app.campaign.db.DashboardDao;
import app.campaign.db.ContactDao;
import app.campaign.db.MessageDao;
import app.campaign.db.ScheduledMessageDao;

public final class CampaignRepository {
    public final ContactDao contactDao;
    public final CampaignDao campaignDao;
    public final DashboardDao tagDao;
    public final MessageDao messageDao;
    public final ScheduledMessageDao settingsDao;
    public final ScheduledMessageDao recordDao;

    public int pendingCount;
    // The rows the last InsertContactTask changed.
    public int insertRowId;

    /**
     * Field names differ from the getters that fill them: tagDao comes from dashboardDao(),
     * settingsDao from scheduledMessageDao(), and recordDao from dashboardDetailedDao(). Check the
     * getter, not the field name, before reusing a DAO.
     */
    public CampaignRepository(Application application) {
        new MutableLiveData<>();
        ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(application);
        contactDao = db.contactDao();
        campaignDao = db.campaignDao();
        tagDao = db.dashboardDao();
        messageDao = db.messageDao();
        settingsDao = db.scheduledMessageDao();
        recordDao = db.dashboardDetailedDao();
    }
}

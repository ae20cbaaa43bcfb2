/*
 * Runs the DAOs of ContactsRoomDatabase against a real database file under Robolectric. It covers
 * campaigns with their contacts, dashboards with sent, failed and pending reports, deletion
 * through CampaignRepository, the migration from version 1, and the unsubscribe flag. The static
 * singleton is cleared before and closed after each test, so no instance carries over between
 * tests. Writes and synchronous reads go through onDb on the write executor, and LiveData queries
 * are read with value(), which observes until something arrives.
 */
package com.torrenix.whatsbulk.db.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.campaign.model.Attachment;
import app.campaign.model.Campaign;
import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import app.campaign.model.ImportRecord;
import app.campaign.task.CampaignRepository;
import app.campaign.task.ContactTask;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactsRoomDatabaseTest {
    private Application app;
    private ContactsRoomDatabase db;

    @Before
    public void setUp() {
        // Cleared so an instance from an earlier test is never handed back here.
        ContactsRoomDatabase.INSTANCE = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Closing releases the database before the next test; the null check covers tests that
        // never opened it.
        if (ContactsRoomDatabase.INSTANCE != null) ContactsRoomDatabase.INSTANCE.close();
        ContactsRoomDatabase.INSTANCE = null;
    }

    // Room refuses queries on the main thread, so DAO calls run on the app's write executor.
    private static <T> T onDb(Callable<T> call) throws Exception {
        // The 10-second timeout makes a stuck query fail with TimeoutException instead of hanging
        // the run; an exception thrown by the call arrives wrapped in ExecutionException.
        return ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.submit(call).get(10, TimeUnit.SECONDS);
    }

    private static void onDb(Runnable task) throws Exception {
        ContactsRoomDatabase.databaseWriteExecutor.submit(task).get(10, TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(LiveData<?> live) throws InterruptedException {
        AtomicReference<Object> seen = new AtomicReference<>();
        Observer<Object> observer = seen::set;
        ((LiveData<Object>) live).observeForever(observer);
        for (int i = 0; i < 500 && seen.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ((LiveData<Object>) live).removeObserver(observer);
        return (T) seen.get();
    }

    private void saveCampaign(String id, String name, String... mobiles) throws Exception {
        // One executor task inserts the campaign first, then one contact per mobile, named N
        // followed by the mobile (+111 gives N+111).
        onDb(() -> {
            db.campaignDao().insertCampaign(new ContactTemplate(id, name));
            for (String mobile : mobiles) db.contactDao().insertContact(new Contact(id, "N" + mobile, mobile));
        });
    }

    @Test
    public void campaignSavedWithContactsComesBackWithItsCount() throws Exception {
        db = ContactsRoomDatabase.getDatabase(app);
        saveCampaign("c1", "Friends", "+111", "+222");

        List<ContactTemplate> all = value(db.campaignDao().getAllCampaigns());
        assertEquals(1, all.size());
        assertEquals("c1", all.get(0).title);
        assertEquals("Friends", all.get(0).subtitle);
        // count is taken from the campaign's contacts, so two mobiles give 2.
        assertEquals(Integer.valueOf(2), all.get(0).count);
        List<ContactTemplate> active = value(db.campaignDao().getActiveCampaigns());
        assertEquals("c1", active.get(0).title);
        assertEquals(Integer.valueOf(2), active.get(0).count);
        assertEquals(2, onDb(() -> db.contactDao().listContactsByCampaign("c1")).size());
        // the new file already has contact_table.unsubscribe, so the onCreate callback adds none
        assertEquals(1, onDb(() -> AppPreferenceManager.getSummaryCount(app)).intValue());
    }

    @Test
    public void dashboardAnswersTheSuccessFailAndPendingReports() throws Exception {
        db = ContactsRoomDatabase.getDatabase(app);
        saveCampaign("c1", "Friends", "+111", "+222", "+333");
        CampaignUpdate dash = new CampaignUpdate();
        dash.dashId = "d1";
        dash.creationDate = "2024-05-01 10:00";
        dash.campaignId = "c1";
        dash.body = "Hello";
        dash.attachments = Collections.singletonList(new Attachment("a.jpg", "image/jpeg"));
        onDb(() -> {
            db.dashboardDao().saveDashboard(dash);
            // updateContactStatus ties the campaign's contacts to the dashboard's creation date.
            // Then +111 is marked SUCCESS and +222 FAIL, which leaves +333 as the only pending
            // one.
            db.contactDao().updateContactStatus("c1", dash.creationDate);
            db.contactDao().updateContactStatusByMobile("c1", "+111", "SUCCESS");
            db.contactDao().updateContactStatusByMobile("c1", "+222", "FAIL");
            // The detailed rows record sent true for +111 and false for +222. getCampaignSummary
            // with true or false returns them joined to the contact names.
            db.dashboardDao().saveDetailedContact(detailed(true, "+111"));
            db.dashboardDao().saveDetailedContact(detailed(false, "+222"));
        });

        List<ImportRecord> sent = value(db.dashboardDao().getCampaignSummary("d1", true));
        assertEquals("+111", sent.get(0).value);
        assertEquals("N+111", sent.get(0).name);
        List<ImportRecord> failed = value(db.dashboardDao().getCampaignSummary("d1", false));
        assertEquals("+222", failed.get(0).value);
        // getCampaign lists the dashboard's contacts still pending, which is only +333.
        List<ImportRecord> pending = value(db.dashboardDao().getCampaign("d1"));
        assertEquals(1, pending.size());
        assertEquals("+333", pending.get(0).value);
        List<Campaign> dashboards = value(db.dashboardDao().getAllCampaigns());
        assertEquals("d1", dashboards.get(0).status);
        assertEquals("1", dashboards.get(0).note);
        assertEquals("a.jpg", dashboards.get(0).attachments.get(0).fileName);
    }

    private static CampaignInfo detailed(boolean sent, String mobile) {
        // Detail row for campaign c1 and dashboard d1, sent or failed as given.
        CampaignInfo info = new CampaignInfo();
        info.status = sent;
        info.campaignId = "c1";
        info.mobile = mobile;
        info.dashId = "d1";
        return info;
    }

    @Test
    public void deletingACampaignRemovesItsContacts() throws Exception {
        CampaignRepository repository = new CampaignRepository(app);
        db = ContactsRoomDatabase.getDatabase(app);
        saveCampaign("c1", "Friends", "+111", "+222");
        // The task runs directly on the executor; afterwards both the campaign and its contacts
        // must be gone.
        onDb(new ContactTask(repository, "c1", 0));

        assertTrue(((List<?>) value(db.campaignDao().getAllCampaigns())).isEmpty());
        assertTrue(((List<?>) value(db.contactDao().getContactsByCampaign("c1"))).isEmpty());
    }

    @Test
    public void databaseAtVersionOneMigratesToSevenAndOpens() throws Exception {
        // Builds a version 1 file by hand at the path Room uses for contacts_database, so opening
        // it through getDatabase must carry it up to version 7.
        File file = app.getDatabasePath("contacts_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // the version 1 tables that MIGRATION_1_2 copies from
        old.execSQL("CREATE TABLE `contact_table` (`name` TEXT, `mobile` TEXT NOT NULL, `checked` INTEGER, `campaignId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        old.execSQL("CREATE TABLE `campaign_table` (`status` INTEGER, `checked` INTEGER, `campaignid` TEXT NOT NULL, `name` TEXT, `addeddate` TEXT , `count` INTEGER, PRIMARY KEY(`campaignid`))");
        old.execSQL("CREATE TABLE `dashboard_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `creationDate` TEXT, `count` INTEGER NOT NULL, `campaignId` TEXT, `body` TEXT, `imageUri` TEXT, `fails` INTEGER NOT NULL, `successes` INTEGER NOT NULL)");
        // One campaign and one contact, so the copied rows can be checked after migrating.
        old.execSQL("INSERT INTO campaign_table (status, campaignid, name) VALUES (1, ?, ?)", new Object[] {"c1", "Old"});
        old.execSQL("INSERT INTO contact_table (name, mobile, campaignId) VALUES (?, ?, ?)", new Object[] {"Ann", "+111", "c1"});
        // Room reads this version from the file header to choose which migrations to run; the file
        // is closed before Room opens it.
        old.setVersion(1);
        old.close();

        db = ContactsRoomDatabase.getDatabase(app);
        List<Contact> contacts = onDb(() -> db.contactDao().listContactsByCampaign("c1"));
        assertEquals("Ann", contacts.get(0).name);
        // The migrated contact comes out with active set to TRUE.
        assertEquals(Boolean.TRUE, contacts.get(0).active);
        assertEquals(7, onDb(() -> db.getOpenHelper().getReadableDatabase().getVersion()).intValue());
    }

    @Test
    public void campaignUnsubscribeFlagSurvivesAStatusUpdate() throws Exception {
        db = ContactsRoomDatabase.getDatabase(app);
        saveCampaign("c1", "Friends", "+111");
        // Marks the campaign unsubscribed, then saves the campaign object read back with enabled
        // false; the contact's flagged value must still be TRUE afterwards.
        onDb(() -> db.campaignDao().setUnsubscribed("c1", true));
        List<ContactTemplate> all = value(db.campaignDao().getAllCampaigns());
        all.get(0).enabled = false;
        onDb(() -> db.campaignDao().updateCampaign(all.get(0)));

        assertEquals(Boolean.TRUE, onDb(() -> db.contactDao().listContactsByCampaign("c1")).get(0).flagged);
    }

    @Test
    public void pendingContactsOfADashboardCarryTheCampaignUnsubscribeFlag() throws Exception {
        db = ContactsRoomDatabase.getDatabase(app);
        saveCampaign("c1", "Friends", "+111");
        CampaignUpdate dash = new CampaignUpdate();
        dash.dashId = "d1";
        dash.creationDate = "2024-05-01 10:00";
        dash.campaignId = "c1";
        onDb(() -> {
            db.dashboardDao().saveDashboard(dash);
            db.contactDao().updateContactStatus("c1", dash.creationDate);
            // The unsubscribe flag is set after the dashboard is linked, and the pending contact
            // still reports it as flagged.
            db.campaignDao().setUnsubscribed("c1", true);
        });

        List<Contact> pending = onDb(() -> db.contactDao().listPendingContacts("d1"));
        assertEquals("+111", pending.get(0).mobile);
        assertEquals(Boolean.TRUE, pending.get(0).flagged);
    }
}

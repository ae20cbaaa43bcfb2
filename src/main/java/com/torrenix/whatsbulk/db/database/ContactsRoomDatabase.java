/*
 * Provides a single Room database at schema version 7 for contacts, campaigns, dashboards,
 * messages, scheduled messages and unsubscribe records, along with a four-thread pool shared for
 * writes. Callers get the instance through getDatabase, which builds it on first use and returns
 * the same object afterwards. The DAO accessors on that instance are the entry points for queries.
 * When an older database file is opened, Room runs the version migrations in order from the stored
 * version up to 7. A creation callback may make one extra schema change on the pool after a fresh
 * database is made.
 */
package com.torrenix.whatsbulk.db.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.campaign.db.CampaignDao;
import app.campaign.db.DashboardDao;
import app.campaign.db.ContactDao;
import app.campaign.db.MessageDao;
import app.campaign.db.ScheduledMessageDao;
import app.campaign.model.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * After opening, Room checks that the tables match these entities at version 7; with exportSchema
 * false no schema file is written at build time.
 */
@Database(entities = {Contact.class, ContactTemplate.class, CampaignUpdate.class, CampaignInfo.class, Message.class, ScheduledMessage.class,UnsubscribeTable.class}, version = 7,exportSchema = false)
public abstract class ContactsRoomDatabase extends RoomDatabase {
    public abstract ContactDao contactDao();
    public abstract CampaignDao campaignDao();
    public abstract DashboardDao dashboardDao();
    // This accessor has the same DAO type as scheduledMessageDao, so both reach the same set of
    // queries.
    public abstract ScheduledMessageDao dashboardDetailedDao();
    public abstract MessageDao messageDao();
    public abstract ScheduledMessageDao scheduledMessageDao();
    // The field is volatile so a thread that reads it outside the lock in getDatabase sees a fully
    // built instance rather than a partly published one.
    public static volatile ContactsRoomDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    // This is a fixed pool of NUMBER_OF_THREADS threads; any task beyond four waits in its queue
    // until a thread is free.
    public static final ExecutorService DATABASE_WRITE_EXECUTOR = Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    // This is a second name for the same pool object, so work submitted through either field
    // shares the same four threads.
    public static final ExecutorService databaseWriteExecutor = DATABASE_WRITE_EXECUTOR;

    // Double-checked locking: the unlocked null check avoids taking the class lock on every call,
    // and the second check inside the lock stops two threads that both saw null from each building
    // a database. Any Context may be passed, because only its application context is kept by the
    // static instance.
    public static ContactsRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (ContactsRoomDatabase.class) {
                if (INSTANCE == null) {
                    final Context appContext = context.getApplicationContext();
                    // The migrations cover every step from 1 to 7, and Room runs the needed ones
                    // in sequence; a stored version with no path causes a failure on open, because
                    // no destructive fallback is configured.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),ContactsRoomDatabase.class, "contacts_database").
                            addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_3_4,MIGRATION_4_5,MIGRATION_5_6,MIGRATION_6_7).addCallback(new Callback() {
                                        @Override
                                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                            // Room calls onCreate only when the database file is
                                            // first created, not after migrations, so a database
                                            // upgraded from an older version never reaches this
                                            // block.
                                            super.onCreate(db);
                                            // Runs in the background on the shared write pool with
                                            // only the application context
                                            DATABASE_WRITE_EXECUTOR.execute(() -> {
                                                // When the stored summary count is exactly 1, the
                                                // task returns without touching the schema; any
                                                // other value goes on to add the unsubscribe column.
                                                if (AppPreferenceManager.getSummaryCount(appContext) == 1) {
                                                    return;
                                                }
                                                // This runs on the write pool after onCreate
                                                // returns. By then getDatabase returns the INSTANCE
                                                // assigned by build().
                                                getDatabase(appContext).getOpenHelper().getWritableDatabase().execSQL("ALTER TABLE contact_table  ADD COLUMN unsubscribe INTEGER");
                                            });
                                        }
                                    })
                            .build();
                }
            }
        }
        // After the first successful build, every call returns this same instance.
        return INSTANCE;
    }

    // SQLite's ALTER TABLE cannot change column constraints, so each table here is rebuilt: create
    // a _new table with the wanted definition, copy the rows across, drop the old table and rename
    // the new one into its place.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The id column becomes NOT NULL with AUTOINCREMENT, and id is copied explicitly, so
            // existing rows keep their ids.
            database.execSQL("CREATE TABLE IF NOT EXISTS `contact_table_new` (`name` TEXT, `mobile` TEXT NOT NULL, `checked` INTEGER, `campaignId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.execSQL("INSERT INTO contact_table_new (`name`, `mobile`, `checked`,`campaignId`,`id`) SELECT `name`, `mobile`, `checked`,`campaignId`,`id` FROM contact_table");
            database.execSQL("DROP TABLE contact_table");
            database.execSQL("ALTER TABLE contact_table_new RENAME TO contact_table");
            // The unique index is built after the copy, so if two copied rows share the same name,
            // mobile and campaignId, this statement fails and the migration aborts.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_table_name_mobile_campaignId` ON `contact_table` (`name`, `mobile`, `campaignId`)");

            // campaignid becomes the text primary key, so it must be non-null and distinct in
            // every copied row, or the INSERT fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS `campaign_table_new` (`status` INTEGER, `checked` INTEGER, `campaignid` TEXT NOT NULL, `name` TEXT, `addeddate` TEXT , `count` INTEGER, PRIMARY KEY(`campaignid`))");
            database.execSQL("INSERT INTO campaign_table_new (`status`, `checked`, `campaignid`,`name`,`addeddate`,`count` ) SELECT `status`, `checked`, `campaignid`,`name`,`addeddate`,`count` FROM campaign_table");
            database.execSQL("DROP TABLE campaign_table");
            database.execSQL("ALTER TABLE campaign_table_new RENAME TO campaign_table");

            // count, fails and successes are NOT NULL here, so a null in any of them in the old
            // table makes the copy fail.
            database.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_table_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `creationDate` TEXT, `count` INTEGER NOT NULL, `campaignId` TEXT, `body` TEXT, `imageUri` TEXT, `fails` INTEGER NOT NULL, `successes` INTEGER NOT NULL)");
            database.execSQL("INSERT INTO dashboard_table_new (`id`, `creationDate`, `count`,`campaignId`,`body`,`imageUri`,`fails`, `successes`) SELECT `id`, `creationDate`, `count`,`campaignId`,`body`,`imageUri`,`fails`, `successes` FROM dashboard_table");
            database.execSQL("DROP TABLE dashboard_table");
            database.execSQL("ALTER TABLE dashboard_table_new RENAME TO dashboard_table");

            // This table is created empty; nothing is copied into it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_detailed_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `status` INTEGER, `campaignId` TEXT, `mobile` TEXT, `creationDate` TEXT, `startDate` TEXT)");
        }
    };

    // The added columns start as NULL in every existing row.
    public static final Migration MIGRATION_2_3 = new Migration(2, 3){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE dashboard_table  ADD COLUMN dashId TEXT");
            database.execSQL("ALTER TABLE dashboard_detailed_table  ADD COLUMN dashId TEXT");
        }
    };

    // Both dashboard tables are emptied but keep their structure; contact and campaign rows are
    // untouched.
    public static final Migration MIGRATION_3_4 = new Migration(3, 4){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DELETE FROM dashboard_detailed_table");
            database.execSQL("DELETE FROM dashboard_table");
        }
    };
    // dashboard_table is dropped rather than copied, so its rows are lost; the new definition
    // removes the integer id and makes the text dashId the primary key.
    public static final Migration MIGRATION_4_5 = new Migration(4, 5){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DELETE FROM dashboard_detailed_table");
            database.execSQL("DROP TABLE dashboard_table");
            database.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_table` (`dashId` TEXT NOT NULL, `creationDate` TEXT, `count` INTEGER NOT NULL, `campaignId` TEXT, `body` TEXT, `imageUri` TEXT, `fails` INTEGER NOT NULL, `successes` INTEGER NOT NULL, PRIMARY KEY(`dashId`))");

        }
    };
    // Existing contacts get a NULL status.
    public static final Migration MIGRATION_5_6 = new Migration(5, 6){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE contact_table  ADD COLUMN status TEXT");
        }
    };
    // Rebuilds contact_table and campaign_table with added columns, creates three new tables, then
    // clears dashboard_table.
    public static final Migration MIGRATION_6_7 = new Migration(6, 7){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `contact_table_new` (`name` TEXT, `mobile` TEXT NOT NULL, `status` TEXT, `checked` INTEGER, `campaignId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `unsubscribe` INTEGER, `isactive` INTEGER)");
            // Only name, mobile, checked, campaignId and id are copied. The status, message and
            // unsubscribe columns start as NULL, and isactive is set to the constant 1; for
            // example, a contact with status text at version 6 has a NULL status at version 7.
            database.execSQL("INSERT INTO contact_table_new (`name`, `mobile`, `checked`,`campaignId`,`id`,`isactive`) SELECT `name`, `mobile`, `checked`,`campaignId`,`id`,1 FROM contact_table");
            database.execSQL("DROP TABLE contact_table");
            database.execSQL("ALTER TABLE contact_table_new RENAME TO contact_table");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_table_name_mobile_campaignId` ON `contact_table` (`name`, `mobile`, `campaignId`)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `campaign_table_new` (`status` INTEGER, `checked` INTEGER, `campaignid` TEXT NOT NULL, `name` TEXT, `addeddate` TEXT, `count` INTEGER, `unsubscribe` INTEGER, PRIMARY KEY(`campaignid`))");
            // unsubscribe is left out of the column lists, so every copied campaign has it as
            // NULL.
            database.execSQL("INSERT INTO campaign_table_new (`status`, `checked`, `campaignid`,`name`,`addeddate`,`count` ) SELECT `status`, `checked`, `campaignid`,`name`,`addeddate`,`count` FROM campaign_table");
            database.execSQL("DROP TABLE campaign_table");
            database.execSQL("ALTER TABLE campaign_table_new RENAME TO campaign_table");

            // The unique index on name rejects a second row with the same non-null name.
            database.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `msg` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_table_name` ON `message_table` (`name`)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUri` TEXT, `creationDate` TEXT, `executionDate` TEXT, `status` TEXT, `delay` TEXT, `sendText` TEXT, `campaignId` TEXT, `campaignName` TEXT)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `unsubscribe_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `message` TEXT, `tag` TEXT)");
            // dashboard_table rows are cleared here, while dashboard_detailed_table keeps its
            // rows.
            database.execSQL("DELETE FROM dashboard_table");
        }
    };

}

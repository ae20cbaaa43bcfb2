/*
 * Implements the Room database behind seven SQLite tables: contacts, campaigns, dashboards,
 * detailed dashboard rows, messages, scheduled messages and unsubscribe entries. createOpenHelper
 * builds a RoomOpenHelper delegate. Its createAllTables, dropAllTables and onValidateSchema must
 * agree on every column, key and index, and on the identity hash written into room_master_table.
 * When the database opens, onOpen stores it and starts the invalidation tracker before any
 * registered callback runs. clearAllTables empties all seven tables in one transaction. The DAO
 * accessors build each implementation on first use under this object's lock and cache it in a
 * volatile field.
 */
package com.torrenix.whatsbulk.db.database;

import android.content.Context;

import app.campaign.db.CampaignDao;
import app.campaign.db.DashboardDao;
import app.campaign.db.CampaignDaoImpl;
import app.campaign.db.ContactDao;
import app.campaign.db.ContactDaoImpl;
import app.campaign.db.DashboardDaoImpl;
import app.campaign.db.MessageDao;
import app.campaign.db.MessageDaoImpl;
import app.campaign.db.ScheduledMessageDao;
import app.campaign.db.ScheduledMessageDaoImpl;
import app.campaign.db.ScheduledMessageStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the concrete open helper, invalidation tracker, table clearing and DAO instances that
 * ContactsRoomDatabase declares. All the schema knowledge lives in the delegate built inside
 * createOpenHelper.
 */
public final class ContactsRoomDatabase_Impl extends ContactsRoomDatabase {
    /**
     * DEFAULT_INDEX is used three ways: as the start of the callback loops, as the 0 "not a
     * primary key" argument in onValidateSchema, and as the capacity of the empty foreign-key and index sets.
     * Changing its value changes all three at once.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Cached DAO, null until contactDao() first runs. It is volatile so the unlocked null check in
     * the accessor sees an instance that another thread has fully published.
     */
    public volatile ContactDaoImpl contactDao;

    public volatile CampaignDaoImpl campaignDao;

    public volatile DashboardDaoImpl dashboardDao;

    public volatile MessageDaoImpl messageDao;

    /**
     * Holds its own ScheduledMessageDaoImpl, separate from the one in scheduledMessageDao. Each
     * field is filled only by its own accessor.
     */
    public volatile ScheduledMessageDaoImpl dashboardDetailedDao;

    public volatile ScheduledMessageDaoImpl scheduledMessageDao;

    /**
     * Builds the SQLite open helper in three steps: a RoomOpenHelper wrapping a delegate for
     * schema version 7, the two hashes, then a SupportSQLiteOpenHelper from the configured
     * factory. The expected identity hash is passed first, and a second hash follows that the
     * helper also accepts when it compares the stored identity.
     */
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first of the two hash strings closing this constructor call must be the same string
        // that createAllTables writes into room_master_table. Any schema change has to update both of them
        // together with the checks in onValidateSchema.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            // Runs on a database file that has no tables yet. Every statement uses IF NOT EXISTS,
            // so running it again over existing tables leaves their rows in place.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Only mobile and the AUTOINCREMENT id are NOT NULL here. Inserting a contact
                // without a mobile value fails with a constraint error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`name` TEXT, `mobile` TEXT NOT NULL, `status` TEXT, `checked` INTEGER, `campaignId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `unsubscribe` INTEGER, `isactive` INTEGER)");
                // Rejects a second row with the same name, mobile and campaignId. SQLite treats
                // NULLs in a unique index as distinct, so two rows ("A", "123", null) both insert,
                // while two rows ("A", "123", "c1") conflict.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_table_name_mobile_campaignId` ON `contact_table` (`name`, `mobile`, `campaignId`)");
                // The primary key is the text column campaignid rather than an integer id, so
                // callers must supply it and it must be unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `campaign_table` (`status` INTEGER, `checked` INTEGER, `campaignid` TEXT NOT NULL, `name` TEXT, `addeddate` TEXT, `count` INTEGER, `unsubscribe` INTEGER, PRIMARY KEY(`campaignid`))");
                // count, fails and successes are NOT NULL, so each insert must give all three a
                // value, while the text columns may be left null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_table` (`dashId` TEXT NOT NULL, `creationDate` TEXT, `count` INTEGER NOT NULL, `campaignId` TEXT, `body` TEXT, `imageUri` TEXT, `fails` INTEGER NOT NULL, `successes` INTEGER NOT NULL, PRIMARY KEY(`dashId`))");
                // Unlike the other AUTOINCREMENT keys, this id and the id of unsubscribe_table
                // carry no NOT NULL. That is why onValidateSchema expects notNull false for both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_detailed_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `status` INTEGER, `campaignId` TEXT, `mobile` TEXT, `creationDate` TEXT, `startDate` TEXT, `dashId` TEXT)");
                // mId is the key here, not id, and the validation in onValidateSchema uses that
                // same name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `msg` TEXT)");
                // Unique on name alone, so two messages cannot share a non-null name. Rows whose
                // name is null do not conflict with each other.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_table_name` ON `message_table` (`name`)");
                // Every column except the key is TEXT, including the dates, status and delay, so
                // any ordering or arithmetic on them has to happen outside SQL or through
                // conversion.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUri` TEXT, `creationDate` TEXT, `executionDate` TEXT, `status` TEXT, `delay` TEXT, `sendText` TEXT, `campaignId` TEXT, `campaignName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unsubscribe_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `message` TEXT, `tag` TEXT)");
                // Room stores the schema identity hash here and reads it back on later opens to
                // detect a mismatched schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running createAllTables
                // again overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78418198236d0572605d28d0b99b6dc2')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops every table created in createAllTables, so all stored rows are lost. room_master_table
                // is not dropped here.
                _db.execSQL("DROP TABLE IF EXISTS `contact_table`");
                _db.execSQL("DROP TABLE IF EXISTS `campaign_table`");
                _db.execSQL("DROP TABLE IF EXISTS `dashboard_table`");
                _db.execSQL("DROP TABLE IF EXISTS `dashboard_detailed_table`");
                _db.execSQL("DROP TABLE IF EXISTS `message_table`");
                _db.execSQL("DROP TABLE IF EXISTS `scheduled_message_table`");
                _db.execSQL("DROP TABLE IF EXISTS `unsubscribe_table`");
                // A null callback list means nothing is notified. Otherwise each callback's
                // onDestructiveMigration runs in list order, after all the tables are gone.
                List<? extends RoomDatabase.Callback> _callbacks = ContactsRoomDatabase_Impl.this.mCallbacks;
                if (_callbacks != null)
                    for (int _i = DEFAULT_INDEX, _size = _callbacks.size(); _i < _size; _i++) {
                        RoomDatabase.Callback _callback = ContactsRoomDatabase_Impl.this.mCallbacks.get(_i);
                        _callback.onDestructiveMigration(_db);
                    }
            }

            // Notifies registered callbacks that a new database was created. The list is checked
            // for null first, as in the other lifecycle methods.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = ContactsRoomDatabase_Impl.this.mCallbacks;
                if (_callbacks != null)
                    for (int _i = DEFAULT_INDEX, _size = _callbacks.size(); _i < _size; _i++) {
                        RoomDatabase.Callback _callback = ContactsRoomDatabase_Impl.this.mCallbacks.get(_i);
                        _callback.onCreate(_db);
                    }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and the callbacks run, so it
                // already holds _db while they execute.
                ContactsRoomDatabase_Impl.this.mDatabase = _db;
                // The tracker needs the open database to set up its change tracking. Callbacks run
                // after this, so their writes are already seen by table observers.
                ContactsRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = ContactsRoomDatabase_Impl.this.mCallbacks;
                if (_callbacks != null)
                    for (int _i = DEFAULT_INDEX, _size = _callbacks.size(); _i < _size; _i++) {
                        RoomDatabase.Callback _callback = ContactsRoomDatabase_Impl.this.mCallbacks.get(_i);
                        _callback.onOpen(_db);
                    }
            }

            // Nothing needs to be done once migrations have finished.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search content-sync triggers before migrations alter
                // tables. The schema declares no FTS tables, so normally none are present.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Rebuilds the expected shape of each of the seven tables and compares it with what
            // the open database reports. It stops at the first mismatch and returns false with an
            // Expected/Found message, so later tables go unchecked. True comes back only when all
            // seven match. Every column, NOT NULL flag, primary key and index here must mirror the
            // CREATE statements in createAllTables, or this check fails on open.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 9 equals the number of columns in contact_table. Each Column
                // gives name, declared type, NOT NULL flag and primary-key position, where 0 means
                // the column is not part of the key.
                HashMap<String, TableInfo.Column> _columnsContactTable = new HashMap<String, TableInfo.Column>(9);
                _columnsContactTable.put("name", new TableInfo.Column("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("mobile", new TableInfo.Column("mobile", "TEXT", true, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("status", new TableInfo.Column("status", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("checked", new TableInfo.Column("checked", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                // Primary-key position 1 with NOT NULL true matches `id INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL` in createAllTables.
                _columnsContactTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsContactTable.put("message", new TableInfo.Column("message", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("unsubscribe", new TableInfo.Column("unsubscribe", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("isactive", new TableInfo.Column("isactive", "INTEGER", false, DEFAULT_INDEX, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<TableInfo.ForeignKey>(DEFAULT_INDEX);
                HashSet<TableInfo.Index> _indicesContactTable = new HashSet<TableInfo.Index>(1);
                // Must name the same columns, in the same order, with the same unique flag, as the
                // index created in createAllTables. The HashSet capacities of 1 and 0 likewise track
                // how many indices each table declares.
                _indicesContactTable.add(new TableInfo.Index("index_contact_table_name_mobile_campaignId", true, Arrays.asList(new String[] { "name", "mobile", "campaignId" }), Arrays.asList(new String[] { "ASC", "ASC", "ASC" })));
                TableInfo _infoContactTable = new TableInfo("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
                // Reads the live table's columns, foreign keys and indices from the open database
                // to compare with the expected shape.
                TableInfo _existingContactTable = TableInfo.read(_db, "contact_table");
                if (!_infoContactTable.equals(_existingContactTable))
                    return new RoomOpenHelper.ValidationResult(false, "contact_table(com.torrenix.whatsbulk.db.models.Contact).\n Expected:\n" + _infoContactTable + "\n Found:\n" + _existingContactTable);
                HashMap<String, TableInfo.Column> _columnsCampaignTable = new HashMap<String, TableInfo.Column>(7);
                _columnsCampaignTable.put("status", new TableInfo.Column("status", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("checked", new TableInfo.Column("checked", "INTEGER", false, DEFAULT_INDEX, null, 1));
                // campaignid is both NOT NULL and key position 1, matching its TEXT NOT NULL
                // declaration and the PRIMARY KEY clause.
                _columnsCampaignTable.put("campaignid", new TableInfo.Column("campaignid", "TEXT", true, 1, null, 1));
                _columnsCampaignTable.put("name", new TableInfo.Column("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("addeddate", new TableInfo.Column("addeddate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("count", new TableInfo.Column("count", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("unsubscribe", new TableInfo.Column("unsubscribe", "INTEGER", false, DEFAULT_INDEX, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCampaignTable = new HashSet<TableInfo.ForeignKey>(DEFAULT_INDEX);
                // An empty index set means any index added to campaign_table in createAllTables
                // would make this table fail validation.
                HashSet<TableInfo.Index> _indicesCampaignTable = new HashSet<TableInfo.Index>(DEFAULT_INDEX);
                TableInfo _infoCampaignTable = new TableInfo("campaign_table", _columnsCampaignTable, _foreignKeysCampaignTable, _indicesCampaignTable);
                TableInfo _existingCampaignTable = TableInfo.read(_db, "campaign_table");
                if (!_infoCampaignTable.equals(_existingCampaignTable))
                    return new RoomOpenHelper.ValidationResult(false, "campaign_table(com.torrenix.whatsbulk.db.models.Campaign).\n Expected:\n" + _infoCampaignTable + "\n Found:\n" + _existingCampaignTable);
                HashMap<String, TableInfo.Column> _columnsDashboardTable = new HashMap<String, TableInfo.Column>(8);
                _columnsDashboardTable.put("dashId", new TableInfo.Column("dashId", "TEXT", true, 1, null, 1));
                _columnsDashboardTable.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                // count, fails and successes carry true here because createAllTables declares them
                // NOT NULL. Dropping that flag on either side alone breaks the open.
                _columnsDashboardTable.put("count", new TableInfo.Column("count", "INTEGER", true, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("body", new TableInfo.Column("body", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("fails", new TableInfo.Column("fails", "INTEGER", true, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("successes", new TableInfo.Column("successes", "INTEGER", true, DEFAULT_INDEX, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDashboardTable = new HashSet<TableInfo.ForeignKey>(DEFAULT_INDEX);
                HashSet<TableInfo.Index> _indicesDashboardTable = new HashSet<TableInfo.Index>(DEFAULT_INDEX);
                TableInfo _infoDashboardTable = new TableInfo("dashboard_table", _columnsDashboardTable, _foreignKeysDashboardTable, _indicesDashboardTable);
                TableInfo _existingDashboardTable = TableInfo.read(_db, "dashboard_table");
                if (!_infoDashboardTable.equals(_existingDashboardTable))
                    return new RoomOpenHelper.ValidationResult(false, "dashboard_table(com.torrenix.whatsbulk.db.models.DashBoard).\n Expected:\n" + _infoDashboardTable + "\n Found:\n" + _existingDashboardTable);
                HashMap<String, TableInfo.Column> _columnsDashboardDetailedTable = new HashMap<String, TableInfo.Column>(7);
                _columnsDashboardDetailedTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsDashboardDetailedTable.put("status", new TableInfo.Column("status", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("mobile", new TableInfo.Column("mobile", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("startDate", new TableInfo.Column("startDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("dashId", new TableInfo.Column("dashId", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDashboardDetailedTable = new HashSet<TableInfo.ForeignKey>(DEFAULT_INDEX);
                HashSet<TableInfo.Index> _indicesDashboardDetailedTable = new HashSet<TableInfo.Index>(DEFAULT_INDEX);
                TableInfo _infoDashboardDetailedTable = new TableInfo("dashboard_detailed_table", _columnsDashboardDetailedTable, _foreignKeysDashboardDetailedTable, _indicesDashboardDetailedTable);
                TableInfo _existingDashboardDetailedTable = TableInfo.read(_db, "dashboard_detailed_table");
                if (!_infoDashboardDetailedTable.equals(_existingDashboardDetailedTable))
                    return new RoomOpenHelper.ValidationResult(false, "dashboard_detailed_table(com.torrenix.whatsbulk.db.models.DashboardDetailed).\n Expected:\n" + _infoDashboardDetailedTable + "\n Found:\n" + _existingDashboardDetailedTable);
                HashMap<String, TableInfo.Column> _columnsMessageTable = new HashMap<String, TableInfo.Column>(3);
                // mId, not id, is key position 1 for message_table.
                _columnsMessageTable.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1, null, 1));
                _columnsMessageTable.put("name", new TableInfo.Column("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsMessageTable.put("msg", new TableInfo.Column("msg", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMessageTable = new HashSet<TableInfo.ForeignKey>(DEFAULT_INDEX);
                HashSet<TableInfo.Index> _indicesMessageTable = new HashSet<TableInfo.Index>(1);
                // A one-column unique ascending index, named exactly as in createAllTables, since
                // the name is part of the comparison.
                _indicesMessageTable.add(new TableInfo.Index("index_message_table_name", true, Arrays.asList(new String[] { "name" }), Arrays.asList(new String[] { "ASC" })));
                TableInfo _infoMessageTable = new TableInfo("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
                TableInfo _existingMessageTable = TableInfo.read(_db, "message_table");
                if (!_infoMessageTable.equals(_existingMessageTable))
                    return new RoomOpenHelper.ValidationResult(false, "message_table(com.torrenix.whatsbulk.db.models.Message).\n Expected:\n" + _infoMessageTable + "\n Found:\n" + _existingMessageTable);
                HashMap<String, TableInfo.Column> _columnsScheduledMessageTable = new HashMap<String, TableInfo.Column>(9);
                // Unlike dashboard_detailed_table, this id keeps NOT NULL, so the flag here is
                // true.
                _columnsScheduledMessageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsScheduledMessageTable.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("executionDate", new TableInfo.Column("executionDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("status", new TableInfo.Column("status", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("delay", new TableInfo.Column("delay", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("sendText", new TableInfo.Column("sendText", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("campaignName", new TableInfo.Column("campaignName", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysScheduledMessageTable = new HashSet<TableInfo.ForeignKey>(DEFAULT_INDEX);
                HashSet<TableInfo.Index> _indicesScheduledMessageTable = new HashSet<TableInfo.Index>(DEFAULT_INDEX);
                TableInfo _infoScheduledMessageTable = new TableInfo("scheduled_message_table", _columnsScheduledMessageTable, _foreignKeysScheduledMessageTable, _indicesScheduledMessageTable);
                TableInfo _existingScheduledMessageTable = TableInfo.read(_db, "scheduled_message_table");
                if (!_infoScheduledMessageTable.equals(_existingScheduledMessageTable))
                    return new RoomOpenHelper.ValidationResult(false, "scheduled_message_table(com.torrenix.whatsbulk.db.models.ScheduledMessage).\n Expected:\n" + _infoScheduledMessageTable + "\n Found:\n" + _existingScheduledMessageTable);
                HashMap<String, TableInfo.Column> _columnsUnsubscribeTable = new HashMap<String, TableInfo.Column>(4);
                _columnsUnsubscribeTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsUnsubscribeTable.put("name", new TableInfo.Column("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsUnsubscribeTable.put("message", new TableInfo.Column("message", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsUnsubscribeTable.put("tag", new TableInfo.Column("tag", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUnsubscribeTable = new HashSet<TableInfo.ForeignKey>(DEFAULT_INDEX);
                HashSet<TableInfo.Index> _indicesUnsubscribeTable = new HashSet<TableInfo.Index>(DEFAULT_INDEX);
                TableInfo _infoUnsubscribeTable = new TableInfo("unsubscribe_table", _columnsUnsubscribeTable, _foreignKeysUnsubscribeTable, _indicesUnsubscribeTable);
                TableInfo _existingUnsubscribeTable = TableInfo.read(_db, "unsubscribe_table");
                if (!_infoUnsubscribeTable.equals(_existingUnsubscribeTable))
                    return new RoomOpenHelper.ValidationResult(false, "unsubscribe_table(com.torrenix.whatsbulk.db.models.Unsubscribe).\n Expected:\n" + _infoUnsubscribeTable + "\n Found:\n" + _existingUnsubscribeTable);
                // Reached only when all seven tables matched. The null message goes with a passing
                // result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },"78418198236d0572605d28d0b99b6dc2", "5767171c2bf0cf79ba049ed8489726ed");
        Context _context = config.context;
        String _name = config.name;
        // The context is checked only after the delegate is built, so a missing context fails here
        // before any database file is touched.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // config.name is passed through unchanged. A null name gives an in-memory database with no
        // file. Both boolean options are turned off.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory from the configuration creates the helper, but no database is opened until a
        // readable or writable database is first requested.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Table observers are notified when writes touch any of the listed tables. A table missing
     * from this list would change without notifying its observers.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The name list must include every table created in createAllTables. The shadow-table and
        // view maps are empty, matching a schema that creates neither views nor virtual tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "contact_table", "campaign_table", "dashboard_table", "dashboard_detailed_table", "message_table", "scheduled_message_table", "unsubscribe_table" });
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The seven deletes commit together. If any statement throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every deletion back.
            super.beginTransaction();
            // DELETE keeps the tables and the AUTOINCREMENT counters SQLite stores in
            // sqlite_sequence. If the highest contact id was 10, the next insert after clearing
            // gets 11, not 1.
            _db.execSQL("DELETE FROM `contact_table`");
            _db.execSQL("DELETE FROM `campaign_table`");
            _db.execSQL("DELETE FROM `dashboard_table`");
            _db.execSQL("DELETE FROM `dashboard_detailed_table`");
            _db.execSQL("DELETE FROM `message_table`");
            _db.execSQL("DELETE FROM `scheduled_message_table`");
            _db.execSQL("DELETE FROM `unsubscribe_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * No automatic migrations exist, so version changes rely on migrations added to the builder or
     * on destructive fallback.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Returns a new empty set on each call, since no automatic migration needs a spec class.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the six DAO interfaces maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
        _typeConvertersMap.put(CampaignDao.class, Collections.emptyList());
        _typeConvertersMap.put(DashboardDao.class, Collections.emptyList());
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduledMessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduledMessageStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation: the unlocked read returns the cached instance after the first
     * call. Otherwise the lock on this object lets exactly one thread build CampaignDaoImpl. The
     * second null check inside the lock stops a thread that waited from building another instance.
     */
    @Override
    public final CampaignDao campaignDao() {
        if (this.campaignDao != null)
            return this.campaignDao;
        synchronized (this) {
            if (this.campaignDao == null)
                this.campaignDao = new CampaignDaoImpl(this);
            return this.campaignDao;
        }
    }

    /**
     * Same locking pattern as campaignDao. The ContactDaoImpl is built once per database instance
     * and shared by all callers.
     */
    @Override
    public final ContactDao contactDao() {
        if (this.contactDao != null)
            return this.contactDao;
        synchronized (this) {
            if (this.contactDao == null)
                this.contactDao = new ContactDaoImpl(this);
            return this.contactDao;
        }
    }

    /**
     * Same pattern. The returned DashboardDaoImpl is cached in the volatile dashboardDao field.
     */
    @Override
    public final DashboardDao dashboardDao() {
        if (this.dashboardDao != null)
            return this.dashboardDao;
        synchronized (this) {
            if (this.dashboardDao == null)
                this.dashboardDao = new DashboardDaoImpl(this);
            return this.dashboardDao;
        }
    }

    /**
     * Same pattern. The returned MessageDaoImpl is cached in messageDao.
     */
    @Override
    public final MessageDao messageDao() {
        if (this.messageDao != null)
            return this.messageDao;
        synchronized (this) {
            if (this.messageDao == null)
                this.messageDao = new MessageDaoImpl(this);
            return this.messageDao;
        }
    }

    /**
     * Builds a ScheduledMessageDaoImpl and caches it in dashboardDetailedDao. Calling this and
     * scheduledMessageDao yields two distinct objects.
     */
    @Override
    public final ScheduledMessageDao dashboardDetailedDao() {
        if (this.dashboardDetailedDao != null)
            return this.dashboardDetailedDao;
        synchronized (this) {
            if (this.dashboardDetailedDao == null)
                this.dashboardDetailedDao = new ScheduledMessageDaoImpl(this);
            return this.dashboardDetailedDao;
        }
    }

    /**
     * The instance stored and returned is a ScheduledMessageDaoImpl, exposed as
     * ScheduledMessageDao, like dashboardDetailedDao.
     */
    @Override
    public final ScheduledMessageDao scheduledMessageDao() {
        // The same lock on this guards creation here and in the other accessors, so first calls to
        // different DAOs from different threads wait for each other briefly.
        if (this.scheduledMessageDao != null)
            return this.scheduledMessageDao;
        synchronized (this) {
            if (this.scheduledMessageDao == null)
                this.scheduledMessageDao = new ScheduledMessageDaoImpl(this);
            return this.scheduledMessageDao;
        }
    }
}

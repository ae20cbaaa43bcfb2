package com.torrenix.whatsbulk.db.database;

import android.content.Context;

import app.campaign.db.CampaignDao;
import app.campaign.db.CampaignDao2;
import app.campaign.db.CampaignDaoImpl;
import app.campaign.db.ContactDao;
import app.campaign.db.ContactDaoImpl;
import app.campaign.db.DashboardDaoImpl;
import app.campaign.db.MessageDao;
import app.campaign.db.MessageDaoImpl;
import app.campaign.db.ScheduledMessageDao;
import app.campaign.db.ScheduledMessageDaoImpl;
import app.campaign.db.ScheduledMessageStore;

import f1.m_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContactsRoomDatabase_Impl extends ContactsRoomDatabase {
    /**
     * DEFAULT_INDEX is used three ways: as the start of the callback loops, as the 0 "not a
     * primary key" argument in g, and as the capacity of the empty foreign-key and index sets.
     * Changing its value changes all three at once.
     */
    public static final int DEFAULT_INDEX = 0;

    public volatile ContactDaoImpl contactDao;

    public volatile CampaignDaoImpl campaignDao;

    public volatile DashboardDaoImpl dashboardDao;

    public volatile MessageDaoImpl messageDao;

    public volatile ScheduledMessageDaoImpl dashboardDetailedDao;

    public volatile ScheduledMessageDaoImpl scheduledMessageDao;

    @Override
    public final j1.b_2 e(f1.d config) {
        // The first of the two hash strings closing this constructor call must be the same string
        // that a writes into room_master_table. Any schema change has to update both of them
        // together with the checks in g.
        m_2 _openHelper = new m_2(config, new m_2.a_2(7) {
            @Override
            public final void a(k1.a_2 _db) {
                // The unique index below covers name, mobile and campaignId, but name and
                // campaignId are nullable. SQLite treats NULLs as distinct in a unique index, so
                // rows with a null in either column are never rejected as duplicates.
                _db.O("CREATE TABLE IF NOT EXISTS `contact_table` (`name` TEXT, `mobile` TEXT NOT NULL, `status` TEXT, `checked` INTEGER, `campaignId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `unsubscribe` INTEGER, `isactive` INTEGER)");
                _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_table_name_mobile_campaignId` ON `contact_table` (`name`, `mobile`, `campaignId`)");
                _db.O("CREATE TABLE IF NOT EXISTS `campaign_table` (`status` INTEGER, `checked` INTEGER, `campaignid` TEXT NOT NULL, `name` TEXT, `addeddate` TEXT, `count` INTEGER, `unsubscribe` INTEGER, PRIMARY KEY(`campaignid`))");
                _db.O("CREATE TABLE IF NOT EXISTS `dashboard_table` (`dashId` TEXT NOT NULL, `creationDate` TEXT, `count` INTEGER NOT NULL, `campaignId` TEXT, `body` TEXT, `imageUri` TEXT, `fails` INTEGER NOT NULL, `successes` INTEGER NOT NULL, PRIMARY KEY(`dashId`))");
                // Unlike the other AUTOINCREMENT keys, this id and the id of unsubscribe_table
                // carry no NOT NULL. That is why g expects notNull false for both.
                _db.O("CREATE TABLE IF NOT EXISTS `dashboard_detailed_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `status` INTEGER, `campaignId` TEXT, `mobile` TEXT, `creationDate` TEXT, `startDate` TEXT, `dashId` TEXT)");
                _db.O("CREATE TABLE IF NOT EXISTS `message_table` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `msg` TEXT)");
                _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_table_name` ON `message_table` (`name`)");
                _db.O("CREATE TABLE IF NOT EXISTS `scheduled_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUri` TEXT, `creationDate` TEXT, `executionDate` TEXT, `status` TEXT, `delay` TEXT, `sendText` TEXT, `campaignId` TEXT, `campaignName` TEXT)");
                _db.O("CREATE TABLE IF NOT EXISTS `unsubscribe_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `message` TEXT, `tag` TEXT)");
                _db.O("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running a again
                // overwrites the hash instead of adding a second row.
                _db.O("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78418198236d0572605d28d0b99b6dc2')");
            }

            @Override
            public final void b(k1.a_2 _db) {
                // Drops every table created in a, so all stored rows are lost. room_master_table
                // is not dropped here.
                _db.O("DROP TABLE IF EXISTS `contact_table`");
                _db.O("DROP TABLE IF EXISTS `campaign_table`");
                _db.O("DROP TABLE IF EXISTS `dashboard_table`");
                _db.O("DROP TABLE IF EXISTS `dashboard_detailed_table`");
                _db.O("DROP TABLE IF EXISTS `message_table`");
                _db.O("DROP TABLE IF EXISTS `scheduled_message_table`");
                _db.O("DROP TABLE IF EXISTS `unsubscribe_table`");
                // A null list means no callbacks run. The size is read once before the loop, so
                // the list must not shrink while it is being walked, or get throws.
                List<? extends f1.l_2.b_2> _callbacks = ContactsRoomDatabase_Impl.this.g;
                if (_callbacks != null)
                    for (int _i = DEFAULT_INDEX, _size = _callbacks.size(); _i < _size; _i++) {
                        f1.l_2.b_2 _callback = ContactsRoomDatabase_Impl.this.g.get(_i);
                        // Each callback is only dereferenced here. A null entry throws
                        // NullPointerException, and any other entry has no effect.
                        _callback.getClass();
                    }
            }

            @Override
            public final void c(k1.a_2 _db) {
                List<? extends f1.l_2.b_2> _callbacks = ContactsRoomDatabase_Impl.this.g;
                if (_callbacks != null)
                    for (int _i = DEFAULT_INDEX, _size = _callbacks.size(); _i < _size; _i++) {
                        f1.l_2.b_2 _callback = ContactsRoomDatabase_Impl.this.g.get(_i);
                        _callback.a();
                    }
            }

            @Override
            public final void d(k1.a_2 _db) {
                // Field a is set before j and the callbacks run, so it already holds _db while
                // they execute.
                ContactsRoomDatabase_Impl.this.a = _db;
                ContactsRoomDatabase_Impl.this.j(_db);
                List<? extends f1.l_2.b_2> _callbacks = ContactsRoomDatabase_Impl.this.g;
                if (_callbacks != null)
                    for (int _i = DEFAULT_INDEX, _size = _callbacks.size(); _i < _size; _i++) {
                        f1.l_2.b_2 _callback = ContactsRoomDatabase_Impl.this.g.get(_i);
                        _callback.b(_db);
                    }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(k1.a_2 _db) {
                h1.c_2.a(_db);
            }

            // Rebuilds the expected shape of each of the seven tables and compares it with what
            // the open database reports. It stops at the first mismatch and returns false with an
            // Expected/Found message, so later tables go unchecked. True comes back only when all
            // seven match. Every column, NOT NULL flag, primary key and index here must mirror the
            // CREATE statements in a, or this check fails on open.
            @Override
            public final m_2.b_2 g(k1.a_2 _db) {
                HashMap<String, h1.d.a_2> _columnsContactTable = new HashMap<String, h1.d.a_2>(9);
                // The boolean is true exactly where the DDL says NOT NULL; in this table that is
                // only mobile and id. The int after it is 1 only for the table's primary key
                // column and 0 for every other column.
                _columnsContactTable.put("name", new h1.d.a_2("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("mobile", new h1.d.a_2("mobile", "TEXT", true, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("status", new h1.d.a_2("status", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("checked", new h1.d.a_2("checked", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("campaignId", new h1.d.a_2("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("id", new h1.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsContactTable.put("message", new h1.d.a_2("message", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("unsubscribe", new h1.d.a_2("unsubscribe", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsContactTable.put("isactive", new h1.d.a_2("isactive", "INTEGER", false, DEFAULT_INDEX, null, 1));
                HashSet _foreignKeysContactTable = new HashSet<>(DEFAULT_INDEX);
                HashSet<h1.d.d_2> _indicesContactTable = new HashSet<h1.d.d_2>(1);
                // Must name the same columns, in the same order, with the same unique flag, as the
                // index created in a. The HashSet capacities of 1 and 0 likewise track how many
                // indices each table declares.
                _indicesContactTable.add(new h1.d.d_2("index_contact_table_name_mobile_campaignId", true, Arrays.asList(new String[] { "name", "mobile", "campaignId" }), Arrays.asList(new String[] { "ASC", "ASC", "ASC" })));
                h1.d _infoContactTable = new h1.d("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
                h1.d _existingContactTable = h1.d.a(_db, "contact_table");
                if (!_infoContactTable.equals(_existingContactTable))
                    return new m_2.b_2(false, "contact_table(com.torrenix.whatsbulk.db.models.Contact).\n Expected:\n" + _infoContactTable + "\n Found:\n" + _existingContactTable);
                HashMap<String, h1.d.a_2> _columnsCampaignTable = new HashMap<String, h1.d.a_2>(7);
                _columnsCampaignTable.put("status", new h1.d.a_2("status", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("checked", new h1.d.a_2("checked", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("campaignid", new h1.d.a_2("campaignid", "TEXT", true, 1, null, 1));
                _columnsCampaignTable.put("name", new h1.d.a_2("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("addeddate", new h1.d.a_2("addeddate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("count", new h1.d.a_2("count", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsCampaignTable.put("unsubscribe", new h1.d.a_2("unsubscribe", "INTEGER", false, DEFAULT_INDEX, null, 1));
                HashSet _foreignKeysCampaignTable = new HashSet<>(DEFAULT_INDEX);
                HashSet<h1.d.d_2> _indicesCampaignTable = new HashSet<h1.d.d_2>(DEFAULT_INDEX);
                h1.d _infoCampaignTable = new h1.d("campaign_table", _columnsCampaignTable, _foreignKeysCampaignTable, _indicesCampaignTable);
                h1.d _existingCampaignTable = h1.d.a(_db, "campaign_table");
                if (!_infoCampaignTable.equals(_existingCampaignTable))
                    return new m_2.b_2(false, "campaign_table(com.torrenix.whatsbulk.db.models.Campaign).\n Expected:\n" + _infoCampaignTable + "\n Found:\n" + _existingCampaignTable);
                HashMap<String, h1.d.a_2> _columnsDashboardTable = new HashMap<String, h1.d.a_2>(8);
                _columnsDashboardTable.put("dashId", new h1.d.a_2("dashId", "TEXT", true, 1, null, 1));
                _columnsDashboardTable.put("creationDate", new h1.d.a_2("creationDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("count", new h1.d.a_2("count", "INTEGER", true, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("campaignId", new h1.d.a_2("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("body", new h1.d.a_2("body", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("imageUri", new h1.d.a_2("imageUri", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("fails", new h1.d.a_2("fails", "INTEGER", true, DEFAULT_INDEX, null, 1));
                _columnsDashboardTable.put("successes", new h1.d.a_2("successes", "INTEGER", true, DEFAULT_INDEX, null, 1));
                HashSet _foreignKeysDashboardTable = new HashSet<>(DEFAULT_INDEX);
                HashSet<h1.d.d_2> _indicesDashboardTable = new HashSet<h1.d.d_2>(DEFAULT_INDEX);
                h1.d _infoDashboardTable = new h1.d("dashboard_table", _columnsDashboardTable, _foreignKeysDashboardTable, _indicesDashboardTable);
                h1.d _existingDashboardTable = h1.d.a(_db, "dashboard_table");
                if (!_infoDashboardTable.equals(_existingDashboardTable))
                    return new m_2.b_2(false, "dashboard_table(com.torrenix.whatsbulk.db.models.DashBoard).\n Expected:\n" + _infoDashboardTable + "\n Found:\n" + _existingDashboardTable);
                HashMap<String, h1.d.a_2> _columnsDashboardDetailedTable = new HashMap<String, h1.d.a_2>(7);
                _columnsDashboardDetailedTable.put("id", new h1.d.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsDashboardDetailedTable.put("status", new h1.d.a_2("status", "INTEGER", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("campaignId", new h1.d.a_2("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("mobile", new h1.d.a_2("mobile", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("creationDate", new h1.d.a_2("creationDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("startDate", new h1.d.a_2("startDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsDashboardDetailedTable.put("dashId", new h1.d.a_2("dashId", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet _foreignKeysDashboardDetailedTable = new HashSet<>(DEFAULT_INDEX);
                HashSet<h1.d.d_2> _indicesDashboardDetailedTable = new HashSet<h1.d.d_2>(DEFAULT_INDEX);
                h1.d _infoDashboardDetailedTable = new h1.d("dashboard_detailed_table", _columnsDashboardDetailedTable, _foreignKeysDashboardDetailedTable, _indicesDashboardDetailedTable);
                h1.d _existingDashboardDetailedTable = h1.d.a(_db, "dashboard_detailed_table");
                if (!_infoDashboardDetailedTable.equals(_existingDashboardDetailedTable))
                    return new m_2.b_2(false, "dashboard_detailed_table(com.torrenix.whatsbulk.db.models.DashboardDetailed).\n Expected:\n" + _infoDashboardDetailedTable + "\n Found:\n" + _existingDashboardDetailedTable);
                HashMap<String, h1.d.a_2> _columnsMessageTable = new HashMap<String, h1.d.a_2>(3);
                _columnsMessageTable.put("mId", new h1.d.a_2("mId", "INTEGER", true, 1, null, 1));
                _columnsMessageTable.put("name", new h1.d.a_2("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsMessageTable.put("msg", new h1.d.a_2("msg", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet _foreignKeysMessageTable = new HashSet<>(DEFAULT_INDEX);
                HashSet<h1.d.d_2> _indicesMessageTable = new HashSet<h1.d.d_2>(1);
                _indicesMessageTable.add(new h1.d.d_2("index_message_table_name", true, Arrays.asList(new String[] { "name" }), Arrays.asList(new String[] { "ASC" })));
                h1.d _infoMessageTable = new h1.d("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
                h1.d _existingMessageTable = h1.d.a(_db, "message_table");
                if (!_infoMessageTable.equals(_existingMessageTable))
                    return new m_2.b_2(false, "message_table(com.torrenix.whatsbulk.db.models.Message).\n Expected:\n" + _infoMessageTable + "\n Found:\n" + _existingMessageTable);
                HashMap<String, h1.d.a_2> _columnsScheduledMessageTable = new HashMap<String, h1.d.a_2>(9);
                _columnsScheduledMessageTable.put("id", new h1.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsScheduledMessageTable.put("imageUri", new h1.d.a_2("imageUri", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("creationDate", new h1.d.a_2("creationDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("executionDate", new h1.d.a_2("executionDate", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("status", new h1.d.a_2("status", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("delay", new h1.d.a_2("delay", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("sendText", new h1.d.a_2("sendText", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("campaignId", new h1.d.a_2("campaignId", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsScheduledMessageTable.put("campaignName", new h1.d.a_2("campaignName", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet _foreignKeysScheduledMessageTable = new HashSet<>(DEFAULT_INDEX);
                HashSet<h1.d.d_2> _indicesScheduledMessageTable = new HashSet<h1.d.d_2>(DEFAULT_INDEX);
                h1.d _infoScheduledMessageTable = new h1.d("scheduled_message_table", _columnsScheduledMessageTable, _foreignKeysScheduledMessageTable, _indicesScheduledMessageTable);
                h1.d _existingScheduledMessageTable = h1.d.a(_db, "scheduled_message_table");
                if (!_infoScheduledMessageTable.equals(_existingScheduledMessageTable))
                    return new m_2.b_2(false, "scheduled_message_table(com.torrenix.whatsbulk.db.models.ScheduledMessage).\n Expected:\n" + _infoScheduledMessageTable + "\n Found:\n" + _existingScheduledMessageTable);
                HashMap<String, h1.d.a_2> _columnsUnsubscribeTable = new HashMap<String, h1.d.a_2>(4);
                _columnsUnsubscribeTable.put("id", new h1.d.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsUnsubscribeTable.put("name", new h1.d.a_2("name", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsUnsubscribeTable.put("message", new h1.d.a_2("message", "TEXT", false, DEFAULT_INDEX, null, 1));
                _columnsUnsubscribeTable.put("tag", new h1.d.a_2("tag", "TEXT", false, DEFAULT_INDEX, null, 1));
                HashSet _foreignKeysUnsubscribeTable = new HashSet<>(DEFAULT_INDEX);
                HashSet<h1.d.d_2> _indicesUnsubscribeTable = new HashSet<h1.d.d_2>(DEFAULT_INDEX);
                h1.d _infoUnsubscribeTable = new h1.d("unsubscribe_table", _columnsUnsubscribeTable, _foreignKeysUnsubscribeTable, _indicesUnsubscribeTable);
                h1.d _existingUnsubscribeTable = h1.d.a(_db, "unsubscribe_table");
                if (!_infoUnsubscribeTable.equals(_existingUnsubscribeTable))
                    return new m_2.b_2(false, "unsubscribe_table(com.torrenix.whatsbulk.db.models.Unsubscribe).\n Expected:\n" + _infoUnsubscribeTable + "\n Found:\n" + _existingUnsubscribeTable);
                return new m_2.b_2(true, null);
            }
        },"78418198236d0572605d28d0b99b6dc2", "5767171c2bf0cf79ba049ed8489726ed");
        // The context check runs only after the helper has been built. _name is passed on without
        // any check.
        Context _context = config.b;
        String _name = config.c;
        // A null context fails here with IllegalArgumentException rather than later inside the
        // open.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        j1.b_2.b_3 _sqliteConfig = new j1.b_2.b_3(_context, _name, _openHelper, false);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public final f1.i_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The name list must include every table created in a. The shadow-table and view maps are
        // empty, matching a schema that creates neither views nor virtual tables.
        return new f1.i_2(this, _shadowTablesMap, _viewTables, new String[] { "contact_table", "campaign_table", "dashboard_table", "dashboard_detailed_table", "message_table", "scheduled_message_table", "unsubscribe_table" });
    }

    @Override
    public final List f() {
        // Returns an empty list; nothing is registered here.
        return Arrays.asList(new g1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends g1.a_2>> g() {
        // Returns a new, empty, mutable set on every call.
        HashSet<Class<? extends g1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Each of the six DAO interfaces maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
        _typeConvertersMap.put(CampaignDao.class, Collections.emptyList());
        _typeConvertersMap.put(CampaignDao2.class, Collections.emptyList());
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduledMessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduledMessageStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Lazy, double-checked creation. The unlocked first read works only because the field is
     * volatile, which guarantees that a non-null value is a fully constructed instance. The second
     * check inside the lock stops two racing threads from both building one. All six getters lock
     * on this, so their first calls serialize with each other.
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
     * The instance stored and returned is a DashboardDaoImpl, exposed through the CampaignDao2
     * type.
     */
    @Override
    public final CampaignDao2 dashboardDao() {
        if (this.dashboardDao != null)
            return this.dashboardDao;
        synchronized (this) {
            if (this.dashboardDao == null)
                this.dashboardDao = new DashboardDaoImpl(this);
            return this.dashboardDao;
        }
    }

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
     * The instance stored and returned is a ScheduledMessageDaoImpl, exposed as
     * ScheduledMessageDao.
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
        if (this.scheduledMessageDao != null)
            return this.scheduledMessageDao;
        synchronized (this) {
            if (this.scheduledMessageDao == null)
                this.scheduledMessageDao = new ScheduledMessageDaoImpl(this);
            return this.scheduledMessageDao;
        }
    }
}

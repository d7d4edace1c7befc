/*
 * Backs RoomDB with four tables (chat, assistant, VIP info and voice messages) at schema version
 * 3. createOpenHelper sets up an open helper whose delegate creates or drops those tables, passes
 * lifecycle events on to the registered callbacks, and on open checks that each existing table's
 * columns match what this code expects. Each of the four DAO getters builds its DAO once per
 * database object and shares it afterwards. clearAllTables empties every table in one transaction.
 * Migration1To2 and Migration2To3 form the upgrade path that brings older files to version 3.
 */
package com.melmeto.melmeto.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AssistantMessageDao;
import app.dao.AssistantMessageDaoImpl;
import app.dao.ChatMessageDao;
import app.dao.ChatMessageDaoImpl;
import app.dao.VipInfoDao;
import app.dao.VipInfoDaoImpl;
import app.dao.VoiceMessageDao;
import app.dao.VoiceMessageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDB_Impl extends RoomDB {
    /**
     * Constant 0, used as the start index of the callback loops and as the initial capacity of the
     * empty sets and maps below.
     */
    public static final int ZERO;
    /**
     * Each DAO field starts null and is set at most once by its getter; volatile lets other
     * threads see a published DAO without taking the lock.
     */
    public volatile ChatMessageDaoImpl chatDaoImpl;
    public volatile AssistantMessageDaoImpl assistantDaoImpl;
    public volatile VipInfoDaoImpl vipDaoImpl;
    public volatile VoiceMessageDaoImpl voiceDaoImpl;

    static {
        ZERO = 0;
    }

    public RoomDB_Impl() {
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Built from the caller's configuration (helper factory, context and file name). The
        // RoomOpenHelper callback pairs the delegate, whose 3 is the schema version this code
        // expects, with two hash strings compared against the one stored in room_master_table when
        // the file opens.
        SupportSQLiteOpenHelper create = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
                    // Runs for a fresh file, and again after dropAllTables when a destructive
                    // rebuild happens; IF NOT EXISTS keeps a rerun from failing on tables already
                    // present.
                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // These column lists must match the expectations in onValidateSchema
                        // exactly, or the check fails on the next open; failMessage is the only
                        // nullable column in the three message tables.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isQuestion` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `role` TEXT NOT NULL, `uuid` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `failMessage` TEXT, `vipType` INTEGER NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `AssistantMessageBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assistantType` INTEGER NOT NULL, `isQuestion` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `role` TEXT NOT NULL, `uuid` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `failMessage` TEXT, `vipType` INTEGER NOT NULL, `isExample` INTEGER NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `VipInfoBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT NOT NULL, `vipExpiryTime` INTEGER)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceMessageBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isQuestion` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `role` TEXT NOT NULL, `uuid` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `failMessage` TEXT)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps a single row with id 42, overwriting any stored
                        // hash instead of failing on the primary key.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79bc2fcfbb42eccaead1b8c3370e07ba')");
                    }

                    // Drops all four tables, and IF EXISTS lets it run even when some are missing;
                    // callbacks then get onDestructiveMigration because the stored rows are gone.
                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `ChatMessageBean`");
                        db.execSQL("DROP TABLE IF EXISTS `AssistantMessageBean`");
                        db.execSQL("DROP TABLE IF EXISTS `VipInfoBean`");
                        db.execSQL("DROP TABLE IF EXISTS `VoiceMessageBean`");
                        // mCallbacks may be null, so every callback loop checks it first, reads
                        // the size once and calls each callback in list order.
                        if (RoomDB_Impl.this.mCallbacks != null) {
                            int size = RoomDB_Impl.this.mCallbacks.size();
                            for (int i = RoomDB_Impl.ZERO; i < size; i++) {
                                RoomDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                            }
                        }
                    }

                    // Runs after createAllTables on a new file, passing the creation on to each
                    // callback.
                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (RoomDB_Impl.this.mCallbacks != null) {
                            int size = RoomDB_Impl.this.mCallbacks.size();
                            for (int i = RoomDB_Impl.ZERO; i < size; i++) {
                                RoomDB_Impl.this.mCallbacks.get(i).onCreate(db);
                            }
                        }
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The connection is stored and the invalidation tracker set up before
                        // callbacks run, so any queries a callback makes go through this ready
                        // connection.
                        RoomDB_Impl.this.mDatabase = db;
                        RoomDB_Impl.this.internalInitInvalidationTracker(db);
                        if (RoomDB_Impl.this.mCallbacks != null) {
                            int size = RoomDB_Impl.this.mCallbacks.size();
                            for (int i = RoomDB_Impl.ZERO; i < size; i++) {
                                RoomDB_Impl.this.mCallbacks.get(i).onOpen(db);
                            }
                        }
                    }

                    // Runs before any migration step and removes FTS sync triggers through DBUtil.
                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // Nothing runs after migrations here; the resulting schema is checked by
                    // onValidateSchema.
                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override // androidx.room.RoomOpenHelper.Delegate
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Builds the expected shape of each table and compares it with what
                        // TableInfo.read finds in the file, one table at a time; the first
                        // mismatch returns a failed result carrying both shapes. Example: a
                        // ChatMessageBean table lacking vipType reads back with nine columns,
                        // equals fails, and the other three tables are never checked.
                        HashMap hashMap = new HashMap(10);
                        // Column arguments are the name, SQL type, NOT NULL flag, position in the
                        // primary key (1 for id, 0 for every other column) and default value,
                        // which is none here.
                        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                        hashMap.put("isQuestion", new TableInfo.Column("isQuestion", "INTEGER", true, 0, (String) null, 1));
                        hashMap.put("question", new TableInfo.Column("question", "TEXT", true, 0, (String) null, 1));
                        hashMap.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, (String) null, 1));
                        hashMap.put("role", new TableInfo.Column("role", "TEXT", true, 0, (String) null, 1));
                        hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, (String) null, 1));
                        hashMap.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String) null, 1));
                        hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, (String) null, 1));
                        // failMessage is expected nullable, matching its plain TEXT declaration.
                        hashMap.put("failMessage", new TableInfo.Column("failMessage", "TEXT", false, 0, (String) null, 1));
                        hashMap.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, (String) null, 1));
                        // Empty foreign-key and index sets, since none of these tables declares
                        // either.
                        HashSet hashSet = new HashSet(ZERO);
                        HashSet hashSet2 = new HashSet(ZERO);
                        TableInfo tableInfo = new TableInfo("ChatMessageBean", hashMap, hashSet, hashSet2);
                        TableInfo read = TableInfo.read(db, "ChatMessageBean");
                        if (!tableInfo.equals(read)) {
                            return new RoomOpenHelper.ValidationResult(false, "ChatMessageBean(com.melmeto.melmeto.bean.ChatMessageBean).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                        }
                        // Assistant messages add assistantType and isExample to the ten chat
                        // columns, twelve in all.
                        HashMap hashMap2 = new HashMap(12);
                        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                        hashMap2.put("assistantType", new TableInfo.Column("assistantType", "INTEGER", true, 0, (String) null, 1));
                        hashMap2.put("isQuestion", new TableInfo.Column("isQuestion", "INTEGER", true, 0, (String) null, 1));
                        hashMap2.put("question", new TableInfo.Column("question", "TEXT", true, 0, (String) null, 1));
                        hashMap2.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, (String) null, 1));
                        hashMap2.put("role", new TableInfo.Column("role", "TEXT", true, 0, (String) null, 1));
                        hashMap2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, (String) null, 1));
                        hashMap2.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String) null, 1));
                        hashMap2.put("status", new TableInfo.Column("status", "INTEGER", true, 0, (String) null, 1));
                        hashMap2.put("failMessage", new TableInfo.Column("failMessage", "TEXT", false, 0, (String) null, 1));
                        hashMap2.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, (String) null, 1));
                        hashMap2.put("isExample", new TableInfo.Column("isExample", "INTEGER", true, 0, (String) null, 1));
                        HashSet hashSet3 = new HashSet(ZERO);
                        HashSet hashSet4 = new HashSet(ZERO);
                        TableInfo tableInfo2 = new TableInfo("AssistantMessageBean", hashMap2, hashSet3, hashSet4);
                        TableInfo read2 = TableInfo.read(db, "AssistantMessageBean");
                        if (!tableInfo2.equals(read2)) {
                            return new RoomOpenHelper.ValidationResult(false, "AssistantMessageBean(com.melmeto.melmeto.bean.AssistantMessageBean).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                        }
                        // VipInfoBean has three columns; vipExpiryTime is nullable, as in both
                        // statements that create this table.
                        HashMap hashMap3 = new HashMap(3);
                        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                        hashMap3.put("account", new TableInfo.Column("account", "TEXT", true, 0, (String) null, 1));
                        hashMap3.put("vipExpiryTime", new TableInfo.Column("vipExpiryTime", "INTEGER", false, 0, (String) null, 1));
                        HashSet hashSet5 = new HashSet(ZERO);
                        HashSet hashSet6 = new HashSet(ZERO);
                        TableInfo tableInfo3 = new TableInfo("VipInfoBean", hashMap3, hashSet5, hashSet6);
                        TableInfo read3 = TableInfo.read(db, "VipInfoBean");
                        if (!tableInfo3.equals(read3)) {
                            return new RoomOpenHelper.ValidationResult(false, "VipInfoBean(com.melmeto.melmeto.bean.VipInfoBean).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                        }
                        // VoiceMessageBean has the chat columns without vipType, nine in all.
                        HashMap hashMap4 = new HashMap(9);
                        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                        hashMap4.put("isQuestion", new TableInfo.Column("isQuestion", "INTEGER", true, 0, (String) null, 1));
                        hashMap4.put("question", new TableInfo.Column("question", "TEXT", true, 0, (String) null, 1));
                        hashMap4.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, (String) null, 1));
                        hashMap4.put("role", new TableInfo.Column("role", "TEXT", true, 0, (String) null, 1));
                        hashMap4.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, (String) null, 1));
                        hashMap4.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, (String) null, 1));
                        hashMap4.put("status", new TableInfo.Column("status", "INTEGER", true, 0, (String) null, 1));
                        hashMap4.put("failMessage", new TableInfo.Column("failMessage", "TEXT", false, 0, (String) null, 1));
                        HashSet hashSet7 = new HashSet(ZERO);
                        HashSet hashSet8 = new HashSet(ZERO);
                        TableInfo tableInfo4 = new TableInfo("VoiceMessageBean", hashMap4, hashSet7, hashSet8);
                        TableInfo read4 = TableInfo.read(db, "VoiceMessageBean");
                        if (!tableInfo4.equals(read4)) {
                            return new RoomOpenHelper.ValidationResult(false, "VoiceMessageBean(com.melmeto.melmeto.bean.VoiceMessageBean).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                        }
                        // Reached only when all four tables match.
                        return new RoomOpenHelper.ValidationResult(true, (String) null);
                    }
                }, "79bc2fcfbb42eccaead1b8c3370e07ba", "4b1eec54bec8cd106388572217817af5"))
                .build());
        return create;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to the four tables for observers; the two empty maps mean there are no
        // shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(ZERO), new HashMap(ZERO), "ChatMessageBean", "AssistantMessageBean", "VipInfoBean", "VoiceMessageBean");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Refuses the main thread unless the database was set up to allow main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction; if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ChatMessageBean`");
            writableDatabase.execSQL("DELETE FROM `AssistantMessageBean`");
            writableDatabase.execSQL("DELETE FROM `VipInfoBean`");
            writableDatabase.execSQL("DELETE FROM `VoiceMessageBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally whether or not the deletes succeeded; the checkpoint copies
            // write-ahead-log pages into the main file, and the cursor is closed at once because
            // only that effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // opened by the caller is still active.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to the type converters it needs; every list is empty, so no converters
        // have to be supplied.
        HashMap hashMap = new HashMap();
        hashMap.put(ChatMessageDao.class, Collections.emptyList());
        hashMap.put(VoiceMessageDao.class, Collections.emptyList());
        hashMap.put(AssistantMessageDao.class, Collections.emptyList());
        hashMap.put(VipInfoDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> asList;
        // These chain versions 1 to 2 to 3, ending at the version given to the delegate; a
        // version-1 file runs both steps in order.
        asList = Arrays.asList(new Migration1To2(), new Migration2To3());
        return asList;
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required.
        return new HashSet();
    }

    @Override
    public final AssistantMessageDao assistantMessageDao() {
        // Double-checked creation: the unlocked read avoids locking once the DAO exists, and the
        // second check inside the lock stops two racing threads from each building one.
        if (this.assistantDaoImpl != null) {
            return this.assistantDaoImpl;
        }
        synchronized (this) {
            if (this.assistantDaoImpl == null) {
                this.assistantDaoImpl = new AssistantMessageDaoImpl(this);
            }
            return this.assistantDaoImpl;
        }
    }

    @Override
    public final ChatMessageDao chatMessageDao() {
        if (this.chatDaoImpl != null) {
            return this.chatDaoImpl;
        }
        synchronized (this) {
            if (this.chatDaoImpl == null) {
                this.chatDaoImpl = new ChatMessageDaoImpl(this);
            }
            return this.chatDaoImpl;
        }
    }

    @Override
    public final VipInfoDao vipInfoDao() {
        if (this.vipDaoImpl != null) {
            return this.vipDaoImpl;
        }
        synchronized (this) {
            if (this.vipDaoImpl == null) {
                this.vipDaoImpl = new VipInfoDaoImpl(this);
            }
            return this.vipDaoImpl;
        }
    }

    @Override
    public final VoiceMessageDao voiceMessageDao() {
        // Uses the same once-only creation as the other getters, so every caller shares the one
        // DAO bound to this database.
        if (this.voiceDaoImpl != null) {
            return this.voiceDaoImpl;
        }
        synchronized (this) {
            if (this.voiceDaoImpl == null) {
                this.voiceDaoImpl = new VoiceMessageDaoImpl(this);
            }
            return this.voiceDaoImpl;
        }
    }
}

/*
 * Declares the app's Room database of chat, assistant, VIP-info and voice message entities at
 * schema version 3, and provides one shared instance. Upgrades from versions 1 and 2 run as
 * chained auto-migrations, and each migration spec hands the open database to MigrationHelper once
 * the migration has finished. getInstance builds the database lazily with double-checked locking
 * on the volatile instance field, using the application context. Every DAO comes from that shared
 * instance.
 */
package com.melmeto.melmeto.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.DeleteTable;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melmeto.melmeto.MelmeToApplication;
import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.VipInfoBean;
import com.melmeto.melmeto.bean.VoiceMessageBean;

import app.dao.AssistantMessageDao;
import app.dao.ChatMessageDao;
import app.dao.VipInfoDao;
import app.dao.VoiceMessageDao;
import kotlin.jvm.internal.Intrinsics;
import migration.MigrationHelper;

/**
 * Raising the version needs a matching new auto-migration, and exportSchema keeps the schema files
 * that auto-migrations compare.
 */
@Database(
        entities = {ChatMessageBean.class, AssistantMessageBean.class, VipInfoBean.class, VoiceMessageBean.class},
        version = 3,
        autoMigrations = {
                @AutoMigration(from = 1, to = 2, spec = RoomDB.Companion.Migration1to2.class),
                @AutoMigration(from = 2, to = 3, spec = RoomDB.Companion.Migration2to3.class)
        },
        exportSchema = true)
public abstract class RoomDB extends RoomDatabase {
    
    public static final class Companion {
        /**
         * The 1-to-2 step drops the DrawResultBean table together with any rows stored in it.
         */
        @DeleteTable(tableName = "DrawResultBean")
        public static final class Migration1to2 implements AutoMigrationSpec {

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs after Room has applied the schema changes for this step.
                MigrationHelper.onPostMigrate(this, supportSQLiteDatabase);
            }
        }
        public static final class Migration2to3 implements AutoMigrationSpec {
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                MigrationHelper.onPostMigrate(this, supportSQLiteDatabase);
            }
        }

        /**
         * Locks on the Companion object, which is the single static instance created in the
         * companion field.
         */
        public final RoomDB getInstance() {
            // Reads the volatile field once so that the fast path does not read it a second time.
            RoomDB db = RoomDB.instance;
            if (db == null) {
                synchronized(this) {
                    // Another thread may have built it while this one waited for the lock
                    if (instance == null) {
                        // The file name "melmeTo" identifies the stored data. Renaming it opens an
                        // empty database.
                        instance = (RoomDB)Room.databaseBuilder(
                                        MelmeToApplication.Companion.getAppContext(),
                                        RoomDB.class,
                                        "melmeTo")
                                .build();
                    }
                    db = RoomDB.instance;
                    // Throws a NullPointerException if the instance is still null after the build.
                    Intrinsics.checkNotNull(db);
                }
            }
            return db;
        }
    }

    public abstract AssistantMessageDao assistantMessageDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract VipInfoDao vipInfoDao();

    public abstract VoiceMessageDao voiceMessageDao();
    // Volatile makes the fully built database visible to threads that take the unlocked path in
    // getInstance.
    public static volatile RoomDB instance;
    public static final Companion companion = new Companion();
}

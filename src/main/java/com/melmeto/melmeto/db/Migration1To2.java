/*
 * Moves the schema from version 1 to 2: it drops DrawResultBean, creates VipInfoBean, then passes
 * the database and a RoomDB.Companion.Migration1to2 object to d.a_2.a.
 */
package com.melmeto.melmeto.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    public final RoomDB.Companion.Migration1to2 migration=new RoomDB.Companion.Migration1to2();

    public Migration1To2() {
        super(1, 2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // There is no IF EXISTS here, so the version-1 file must contain DrawResultBean or this
        // statement throws.
        supportSQLiteDatabase.execSQL("DROP TABLE `DrawResultBean`");
        // Same DDL as createAllTables in RoomDB_Impl, so upgraded and fresh files pass the same
        // check.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VipInfoBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account` TEXT NOT NULL, `vipExpiryTime` INTEGER)");
        d.a_2.a(this.migration, supportSQLiteDatabase);
    }
}

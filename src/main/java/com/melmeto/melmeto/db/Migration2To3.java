/*
 * Moves the schema from version 2 to 3 by creating the VoiceMessageBean table, then hands the
 * database and a RoomDB.Companion.Migration2to3 object to d.a_2.a.
 */
package com.melmeto.melmeto.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {
    public final RoomDB.Companion.Migration2to3 migration=new RoomDB.Companion.Migration2to3();

    public Migration2To3() {
        super(2, 3);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // The DDL matches createAllTables exactly, so an upgraded file passes the VoiceMessageBean
        // schema check that onValidateSchema runs on open; IF NOT EXISTS leaves an existing table
        // alone.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `VoiceMessageBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isQuestion` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `role` TEXT NOT NULL, `uuid` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `failMessage` TEXT)");
        d.a_2.a(this.migration, supportSQLiteDatabase);
    }
}

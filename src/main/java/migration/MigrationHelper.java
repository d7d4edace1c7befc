package migration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** The default post-migration step of an auto-migration spec: nothing to do. */
public final class MigrationHelper {
    public static void onPostMigrate(AutoMigrationSpec spec, SupportSQLiteDatabase db) {
    }
}

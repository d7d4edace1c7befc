package d;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Runs an auto-migration spec's post-migration step after a manual migration. */
public final class a_2 {
    public static void a(AutoMigrationSpec spec, SupportSQLiteDatabase db) {
        spec.onPostMigrate(db);
    }
}

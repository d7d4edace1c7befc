/*
 * Base for the event database's SQLite open helper; subclasses must supply onCreate and onUpgrade.
 */
package store;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** The event database's open helper. */
public abstract class EventDbHelper extends SQLiteOpenHelper {
    protected EventDbHelper(Context context, String name, int version) {
        // Null selects SQLite's default cursor factory.
        super(context, name, null, version);
    }
}

/*
 * Opens the Facebook SDK's user-data SharedPreferences on the first initialize call and keeps them
 * in a static field, with an atomic flag recording that this is done.
 */
package appevents;

import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

/** Facebook's app-events user-data store: its preferences, opened on first use. */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static SharedPreferences sharedPreferences;

    /**
     * Synchronized so that two threads cannot both find the flag unset and open the preferences
     * twice; the flag is set only after sharedPreferences has been assigned.
     */
    public synchronized void initialize() {
        if (!initialized.get()) {
            sharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.appevents.SessionInfo.userData", 0);
            initialized.set(true);
        }
    }
}

package app.sdk;

import com.facebook.FacebookSdk;

/** Facebook SDK's automatic event logging setting, handed on to {@link FacebookSdk}. */
public final class FlagStore {
    private FlagStore() {
    }

    public static boolean isLoggingEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}

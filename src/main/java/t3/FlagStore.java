/*
 * Static pass-throughs to FacebookSdk for the application id, context, executor, auto-log setting
 * and initialization state. The class keeps no state of its own: INSTANCE is only a shared
 * reference, and each method reads the SDK at call time.
 */
package t3;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/** Facebook SDK's core settings, handed on to {@link FacebookSdk}. */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public static String getAppId() {
        return FacebookSdk.getApplicationId();
    }

    public static Context getAppContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }

    public static boolean isAutoLogEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }

    public static boolean isInitialized() {
        return FacebookSdk.isInitialized();
    }
}

package u3;

import com.facebook.appevents.AnalyticsUserIDStore;

/** The analytics user-id store's start-up load, handed on to {@link AnalyticsUserIDStore}. */
public final class InitTask implements Runnable {
    public static final InitTask INSTANCE = new InitTask();

    @Override
    public void run() {
        if (SdkInitState.initialized) {
            return;
        }
        AnalyticsUserIDStore.initStore();
        SdkInitState.initialized = true;
    }
}

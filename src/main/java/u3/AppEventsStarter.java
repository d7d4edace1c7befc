package u3;

import appevents.PreferenceStore;

import java.util.concurrent.atomic.AtomicBoolean;

/** Facebook's app-events user-data store start: opens {@link PreferenceStore} once. */
public final class AppEventsStarter {
    public static final AppEventsStarter INSTANCE = new AppEventsStarter();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public void start() {
        PreferenceStore.INSTANCE.initialize();
        started.set(true);
    }
}

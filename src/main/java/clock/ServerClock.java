package clock;

import android.os.SystemClock;

/**
 * The app's one server clock. ServerTimeInterceptor sets {@link #offsetMillis} from the Date header
 * of the fastest round trip; until then the device clock stands in. Its twins (ClientClock,
 * TimeProvider, app.time.TimeUtils/TimeHelper, app.util.TimeUtils, util.TimeUtils, time.TimeUtils)
 * hand on to {@link #now()}.
 */
public final class ServerClock {
    public static volatile boolean synced;
    /** Server time minus SystemClock.elapsedRealtime(), in milliseconds. */
    public static volatile long offsetMillis;

    private ServerClock() {
    }

    /** Server-corrected milliseconds since the epoch. */
    public static long now() {
        return synced ? SystemClock.elapsedRealtime() + offsetMillis : System.currentTimeMillis();
    }
}

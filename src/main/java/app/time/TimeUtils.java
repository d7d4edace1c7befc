package app.time;

import clock.ServerClock;

/** The server clock under the name UserManager and UiObserver use; see {@link ServerClock}. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return ServerClock.now();
    }
}

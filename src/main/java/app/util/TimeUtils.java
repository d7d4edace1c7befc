package app.util;

import clock.ServerClock;

/**
 * The server clock under the name AvailableTimesExhaustedDialog and the web bridge use; see
 * {@link ServerClock}.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return ServerClock.now();
    }

    /** The same milliseconds the request header X-Client-Timestamp carries. */
    public static long getTimestamp() {
        return ServerClock.now();
    }
}

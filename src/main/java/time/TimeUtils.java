package time;

import clock.ServerClock;

/** The server clock under the name CognitionFragment uses; see {@link ServerClock}. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return ServerClock.now();
    }
}

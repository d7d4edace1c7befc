package app.time;

import clock.ServerClock;

/** The server clock under the name ConfigHandler uses; see {@link ServerClock}. */
public final class TimeHelper {
    private TimeHelper() {
    }

    public static long currentTime() {
        return ServerClock.now();
    }
}

package clock;

/** The server clock under the name AvailableTimesExhaustedDialog uses; see {@link ServerClock}. */
public final class TimeProvider {
    private TimeProvider() {
    }

    public static long currentTimeMillis() {
        return ServerClock.now();
    }
}

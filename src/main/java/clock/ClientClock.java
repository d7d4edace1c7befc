package clock;

/** The server clock under the name HeaderInterceptor uses; see {@link ServerClock}. */
public final class ClientClock {
    private ClientClock() {
    }

    public static long now() {
        return ServerClock.now();
    }
}

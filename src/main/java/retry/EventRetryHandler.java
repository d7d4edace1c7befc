package retry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The pending app events of a failed upload, and the response codes that allow a retry. */
public final class EventRetryHandler {
    public static final EventRetryHandler INSTANCE = new EventRetryHandler();
    public static final List<Integer> nonRetryCodes = Arrays.asList(400, 401, 403, 404);
    public static final List<Integer> retryCodes = Arrays.asList(408, 429, 500, 502, 503, 504);
    public static int retryCount;
    private final List<Object> events = new ArrayList<>();

    public List<Object> events() {
        return events;
    }
}

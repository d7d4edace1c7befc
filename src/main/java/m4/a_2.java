package m4;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Facebook's ANRDetector under its renamed name: c runs the check e. */
public final class a_2 {
    public static final a_2 a = new a_2();
    public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable e = () -> { };

    private a_2() {
    }
}

package crash;

import android.util.Log;

/** Records an error the assistant list handled (the list stays as it was) in the log. */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void record(Throwable throwable) {
        Log.w("CrashReporter", "handled error", throwable);
    }
}

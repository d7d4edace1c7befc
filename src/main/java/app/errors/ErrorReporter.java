package app.errors;

import android.util.Log;

/** Records an assistant create/update/delete failure that shows no message, in the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Log.w("ErrorReporter", "handled error", throwable);
    }
}

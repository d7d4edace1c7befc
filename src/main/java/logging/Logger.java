package logging;

import android.util.Log;

/** Error logging; hands on to android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

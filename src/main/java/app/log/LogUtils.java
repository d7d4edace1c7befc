package app.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Debug log of a point in time, formatted by the pattern the message carries. */
public final class LogUtils {
    public static void logTime(String pattern, long millis) {
        Log.d("LogUtils", new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis)));
    }
}

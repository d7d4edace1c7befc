package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats server-clock milliseconds (for example a VIP expiry) as a date text. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(String pattern, Long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}

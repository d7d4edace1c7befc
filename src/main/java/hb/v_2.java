/*
 * Date helpers built on the default-time-zone Calendar: one turns epoch milliseconds into a
 * Calendar, one truncates a Calendar to midnight in place, and one tests whether a time falls on
 * the current day.
 */
package hb;

import java.io.File;
import java.util.Calendar;

// u/X/E/y/z are the app's date, channel and hook helpers.
public final class v_2 {

    private v_2() {
    }

    public static Calendar u(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Mutates the given Calendar and keeps its date, so 14:35:10.250 becomes 00:00:00.000 of the
     * same day.
     */
    public static void X(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static boolean E(long millis) {
        Calendar day = u(millis);
        Calendar today = u(System.currentTimeMillis());
        // Compares year and day of year, so a time late yesterday gives false even when it is
        // under 24 hours ago.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static void z() {
    }

    public static String y(File apkFile) {
        return null;
    }
}

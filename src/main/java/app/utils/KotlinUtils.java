package app.utils;

import java.util.Calendar;

/** The app's date helpers; the same as {@link hb.v_2#u} and {@link hb.v_2#X}. */
public final class KotlinUtils {
    public static Calendar calendarOf(long millis) {
        return hb.v_2.u(millis);
    }

    /** Resets the calendar to the start of its day. */
    public static void resetToHour(Calendar calendar) {
        hb.v_2.X(calendar);
    }
}

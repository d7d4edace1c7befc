package w;

import java.text.SimpleDateFormat;
import java.util.Locale;

// m formats a date; an instance is the no-op OAID callback.
public final class b_2 {

    public b_2() {
    }

    public static String m(String pattern, Object date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

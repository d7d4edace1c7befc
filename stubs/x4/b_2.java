package x4;

import android.content.Context;

/**
 * Stand-in for the device-identifier SDK (IMEI/OAID reader; not served by any registry). A device
 * here has neither a readable IMEI nor an OAID service, so the device id is null and an OAID
 * request reports nothing; callers fall back to their stored or generated ids.
 */
public final class b_2 {
    public static final class a_2 {
        public static final Holder a = new Holder();
    }

    /** The OAID received from the OAID service, null until one arrives. */
    public static final class Holder {
        public String a;
    }

    public static String d(Context context) {
        return null;
    }

    public static void c(Context context, Object callback) {
    }
}

package x4;

import java.util.UUID;

/** Stand-in for the device-identifier SDK's cache (see {@link b_2}): flags and cached ids. */
public final class c_2 {
    public static boolean a;
    public static String b;
    public static String c;

    /** A random id for installs without a usable Android id. */
    public static String g() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

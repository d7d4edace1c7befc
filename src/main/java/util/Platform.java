package util;

/** The device's API level, as ExoPlayer's Util reports it. */
public final class Platform {
    public static final int SDK_INT = com.google.android.exoplayer2.util.Util.SDK_INT;
}

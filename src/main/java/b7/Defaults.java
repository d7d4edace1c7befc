package b7;

/** ExoPlayer's Util.SDK_INT read by the media tasks. */
public final class Defaults {
    public static final int value = com.google.android.exoplayer2.util.Util.SDK_INT;
}

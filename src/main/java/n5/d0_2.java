package n5;

/** ExoPlayer's ExoPlayerImpl under its renamed name (only its constant e0 is read here). */
public final class d0_2 {
    public static final int e0 = 0;

    private d0_2() {
    }
}

package e6;

/** ExoPlayer's MediaCodecInfo under its renamed name: a is the codec name, e tells format support. */
public final class n_2 {
    public final String a;

    public n_2(String name) {
        this.a = name;
    }

    public boolean e(n5.k0 format) throws r_2.b_2 {
        return false;
    }
}

package a6;

/** One of ExoPlayer's extractors under its renamed name, built with its flags. */
public final class h_2 implements t5.h_2 {
    public final int a;

    public h_2(int flags) {
        this.a = flags;
    }
}

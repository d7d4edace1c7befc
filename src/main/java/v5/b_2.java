package v5;

/** One of ExoPlayer's extractors under its renamed name. */
public final class b_2 implements t5.h_2 {
}

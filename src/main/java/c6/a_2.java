package c6;

/** One of ExoPlayer's extractors under its renamed name. */
public final class a_2 implements t5.h_2 {
}

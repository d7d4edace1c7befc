package u5;

/** An ExoPlayer extractor under its renamed name (no members are called on it here). */
public final class a_2 implements t5.h_2 {
}

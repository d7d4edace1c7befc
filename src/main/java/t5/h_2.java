package t5;

/** ExoPlayer's Extractor under its renamed name (no members are called on it here). */
public interface h_2 {
}

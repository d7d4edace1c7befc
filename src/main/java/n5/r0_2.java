package n5;

/** ExoPlayer's MediaMetadata under its renamed name (no members are called on it here). */
public final class r0_2 {
}

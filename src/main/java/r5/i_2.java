package r5;

/** The decoder's evaluation of a frame, handed with it to a pipeline. */
public final class i_2 {
}

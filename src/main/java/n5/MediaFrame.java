package n5;

/** A media frame handed from the decoder thread to a pipeline; the pipeline reads it. */
public final class MediaFrame {
}

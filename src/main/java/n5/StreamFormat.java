package n5;

/** A track's video size; -1 where it is unknown. */
public final class StreamFormat {
    public final int width;
    public final int height;

    public StreamFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package m6;

import n5.StreamFormat;

/** A group of tracks carrying the same content: its formats and their count. */
public final class StreamGroup {
    public final int length;
    public final StreamFormat[] formats;

    public StreamGroup(StreamFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}

package extractor;

/** Maps a time in microseconds to a stream time. */
public interface TimeMapper {
    long mapTime(long timeUs);
}

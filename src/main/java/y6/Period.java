package y6;

/** The media period a track-selection change is reported for. */
public final class Period {
}

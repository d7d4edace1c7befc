package extractor;

/** Seeking by binary search over stream positions. */
public final class BinarySeeker {
    private BinarySeeker() {
    }

    /** Turns a time in microseconds into the target value searched for. */
    public interface TimeConverter {
        long convert(long timeUs);
    }
}

package f5;

/** Why stored events were dropped. */
public final class EventDrop {

    private EventDrop() {
    }

    public enum ErrorCode {
        INVALID_PAYLOD
    }
}

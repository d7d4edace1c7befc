package i5;

/** An event-store session: the store it saves to and loads from, and where dropped events are reported. */
public final class Session {
    public final Store store;
    public final Errors errors;

    public Session(Store store, Errors errors) {
        this.store = store;
        this.errors = errors;
    }

    public interface Store {
        void save(Iterable events);

        Object load(c5.Request request);
    }

    public interface Errors {
        void report(int count, f5.EventDrop.ErrorCode code, String key);
    }
}

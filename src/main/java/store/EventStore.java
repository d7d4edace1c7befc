package store;

import com.google.android.datatransport.runtime.time.Clock;

/** The event store: its clock, and the callbacks it runs against its database. */
public class EventStore {
    public final Clock clock;

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Producer<T> {
        T produce();
    }

    /** One attribute and its value. */
    public static final class Entry {
        public final String name;
        public final String value;

        public Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}

package analytics;

import android.util.SparseArray;

/** Receives the events collected for one round and flushes them. */
public interface EventSink {
    /** events: each event key that occurred, with its info. */
    void flush(SparseArray<EventInfo> events);

    /** What is known about one event. */
    final class EventInfo {
    }
}

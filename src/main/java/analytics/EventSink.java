package analytics;

/** Receives the events collected for one round and flushes them. */
public interface EventSink {
    void flush();

    /** What is known about one event. */
    final class EventInfo {
    }
}

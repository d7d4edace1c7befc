package analytics;

import android.util.SparseArray;

/** Collects event information by event key. */
public final class EventCollector {
    public final SparseArray<EventSink.EventInfo> eventInfos = new SparseArray<>();
}

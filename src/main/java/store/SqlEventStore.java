/*
 * Declares how a dropped event is recorded by id, reason and name, plus a cursor-mapping callback.
 */
package store;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** An SQL event store that records dropped events. */
public interface SqlEventStore {
    /**
     * Interface fields are implicitly public static final, so every implementor shares this one
     * constant.
     */
    Encoding DEFAULT_FORMAT = Encoding.of("proto");

    void recordDropped(int id, LogEventDropped.Reason reason, String name);

    interface CursorFunction {
        Object apply(Object cursor);
    }
}

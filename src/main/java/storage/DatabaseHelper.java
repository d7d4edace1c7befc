package storage;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** An event database that records why events were dropped. */
public interface DatabaseHelper {
    void updateStatus(int id, LogEventDropped.Reason reason, String name);

    interface CursorMapper {
        Object apply(Object cursor);
    }

    interface TransactionCallback {
        Object beginDatabaseTransaction();
    }
}

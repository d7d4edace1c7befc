package j5;

import com.google.android.datatransport.Encoding;

/** datatransport's SQLiteEventStore under its renamed name: f is its default encoding, a_2 its query function. */
public final class q_2 {
    public static final Encoding f = Encoding.of("proto");

    private q_2() {
    }

    public interface a_2<T, U> {
        U apply(T input);
    }

    /** tryWithCursor: applies the function to the cursor and closes it. */
    public static <T> T X(android.database.Cursor cursor, a_2<android.database.Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}

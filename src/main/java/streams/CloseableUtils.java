/*
 * Static bridge that lets Java call Kotlin's closeFinally.
 */
package streams;

import java.io.Closeable;
import kotlin.io.CloseableKt;

// Hands on to kotlin.io.CloseableKt.closeFinally.
public final class CloseableUtils {

    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // Closes closeable; when cause is non-null, a failure while closing is added to cause as
        // suppressed.
        CloseableKt.closeFinally(closeable, cause);
    }
}

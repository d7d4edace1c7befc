/*
 * Writes transport-runtime log lines to Android's Log, formatting one argument into the message.
 */
package g5;

import android.util.Log;

/** datatransport's Logging under its renamed name. */
public final class a_2 {

    private a_2() {
    }

    public static void e(String format, Object arg) {
        // Info lines use the bare tag, while the debug and error methods append the caller's tag
        // after a dot.
        Log.i("TransportRuntime", String.format(format, arg));
    }

    public static void a(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable e) {
        Log.e("TransportRuntime." + tag, message, e);
    }
}

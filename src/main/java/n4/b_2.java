package n4;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashreport.CrashHandler;

/**
 * Facebook's CrashHandler under its renamed name: d is the installed handler, c the log tag, b the
 * companion (also the lock) whose a() sends stored crash reports; a crash is handed on to the previous
 * default handler.
 */
public final class b_2 implements Thread.UncaughtExceptionHandler {
    public static final a_3 b = new a_3();
    public static final String c = CrashHandler.class.getCanonicalName();
    public static b_2 d;
    private final Thread.UncaughtExceptionHandler previous;

    public b_2(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    public static final class a_3 {
        /** Stored crash reports go out through the SDK's own sender, which enabling starts. */
        public void a() {
            InstrumentUtility.listExceptionReportFiles();
        }
    }
}

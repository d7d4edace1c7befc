package m4;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/** Facebook's ANRHandler under its renamed name: b is its enabled flag, a() sends the saved reports. */
public final class c_2 {
    public static final c_2 a = new c_2();
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private c_2() {
    }

    public static void a() {
        ANRHandler.sendANRReports();
    }
}

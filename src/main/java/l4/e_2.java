package l4;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

/** Facebook's InstrumentUtility under its renamed name: b() hands on to getInstrumentReportDir(). */
public final class e_2 {

    private e_2() {
    }

    public static File b() {
        return InstrumentUtility.getInstrumentReportDir();
    }
}

package j4;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.FilenameFilter;

/** Facebook's InstrumentUtility file filter under its renamed name: c keeps the exception analysis reports. */
public final class t_2 {
    public static final FilenameFilter c = (dir, name) ->
            name.matches(String.format("^%s[0-9]+.json$", InstrumentUtility.ANALYSIS_REPORT_PREFIX));

    private t_2() {
    }
}

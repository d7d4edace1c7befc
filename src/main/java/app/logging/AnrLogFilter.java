package app.logging;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class AnrLogFilter implements FilenameFilter {
    public static final AnrLogFilter INSTANCE = new AnrLogFilter();

    /**
     * Tests if a specified file should be included in a file list.
     *
     * @param dir the directory in which the file was found.
     * @param name the name of the file.
     * @return `true` if and only if the name should be
     * included in the file list; `false` otherwise.
     */
    @Override
    public boolean accept(File dir, String name) {
        // Matches names like anr_log_42.json. At least one digit is required, and dir is ignored.
        String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"anr_log_"}, 1));
        // The pattern is recompiled on every call.
        Pattern compile = Pattern.compile(format);
        return compile.matcher(name).matches();
    }
}

package androidx.constraintlayout.core.state;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.Parser;

import okhttp3.internal.platform.Platform;

/**
 * The HTTP log line sink of the merged c_2/d_2 classes (c_2.log, d_2.log), as one
 * small class: turns \\uXXXX escapes back into characters, drops the remaining backslashes and
 * hands the line to OkHttp's platform log at INFO.
 */
public final class LogCallbacks {
    public static final Parser.ParserCallback decodedLog = LogCallbacks::log;

    private LogCallbacks() {
    }

    private static void log(String s) {
        String message = s;
        Matcher matcher = Pattern.compile("(\\\\u(\\p{XDigit}{4}))").matcher(message);
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            message = message.replace(matcher.group(1), String.valueOf(ch));
        }
        Platform.get().log(message.replace("\\", ""), Platform.INFO, null);
    }
}

/*
 * Java-callable split over Kotlin's multi-delimiter split.
 */
package text;

import java.util.List;
import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.split.
public final class StringSplitter {

    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit, int defaultsMask) {
        // Splits case-sensitively; limit 0 means no limit, so "a,b,c" on "," with limit 2 gives
        // ["a", "b,c"].
        return StringsKt.split(text, delimiters, false, limit);
    }
}

/*
 * Parses text to a Double, returning null rather than throwing on malformed text.
 */
package ob;

import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.toDoubleOrNull.
public final class NumberUtils {

    private NumberUtils() {
    }

    public static Double parseDouble(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}

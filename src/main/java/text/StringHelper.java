/*
 * Static Java wrappers for Kotlin's trim and indexOf.
 */
package text;

import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.
public final class StringHelper {

    private StringHelper() {
    }

    public static CharSequence trim(CharSequence text) {
        // Strips leading and trailing whitespace as Kotlin defines it.
        return StringsKt.trim(text);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaultsMask) {
        // Returns -1 when string does not occur at or after startIndex.
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}

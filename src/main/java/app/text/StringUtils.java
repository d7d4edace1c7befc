/*
 * Tells whether text begins with prefix, optionally ignoring case, by calling Kotlin's
 * StringsKt.startsWith.
 */
package app.text;

import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.startsWith.
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

/*
 * Java wrapper for Kotlin's isBlank.
 */
package text;

import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.isBlank.
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        // True for empty text and for text made only of whitespace.
        return StringsKt.isBlank(text);
    }
}

/*
 * Finds where a string first occurs in text, from a start index and optionally ignoring case,
 * through Kotlin's StringsKt.indexOf.
 */
package app.text;

import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.indexOf.
public final class StringSearch {

    private StringSearch() {
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}

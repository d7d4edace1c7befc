package ob;

import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.indexOf.
public final class o_2 {

    private o_2() {
    }

    public static int E0(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}

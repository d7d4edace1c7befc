package ob;

import kotlin.text.StringsKt;

// Hands on to kotlin.text.StringsKt.toIntOrNull.
public final class j_2 {

    private j_2() {
    }

    public static Integer o0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}

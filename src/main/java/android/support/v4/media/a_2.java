package android.support.v4.media;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

// Hands on to String.format, as Kotlin String.format(format, *args) compiles.
public final class a_2 {

    private a_2() {
    }

    public static String c(Object[] args, int count, String format, String expression) {
        String text = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }
}

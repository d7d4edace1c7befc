package j8;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;

// Hands on to kotlin.comparisons.ComparisonsKt.compareValues and kotlin.ResultKt.
public final class a_2 {

    private a_2() {
    }

    public static <T extends Comparable<?>> int h(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static void y(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object x(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

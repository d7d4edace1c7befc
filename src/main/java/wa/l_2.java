package wa;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Hands on to kotlin.collections.CollectionsKt.removeAll.
public final class l_2 {

    private l_2() {
    }

    public static <T> boolean o0(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}

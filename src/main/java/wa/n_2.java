package wa;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Hands on to kotlin.collections.CollectionsKt.
public final class n_2 {

    private n_2() {
    }

    public static <T> List<T> E0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> T z0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> T t0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T u0(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}

/*
 * List helpers callable from Java that pass straight to Kotlin's CollectionsKt: first element,
 * first element or null, membership test, and removal by predicate.
 */
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Hands on to kotlin.collections.CollectionsKt.
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * Throws NoSuchElementException on an empty list, where firstOrNull returns null instead.
     */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    /**
     * Returns true only when at least one element matched the predicate and was removed.
     */
    public static <T> boolean removeWhere(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}

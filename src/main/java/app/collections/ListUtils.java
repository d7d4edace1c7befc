/*
 * Sorts any Iterable into a new list by the given comparator, using the Kotlin standard library's
 * sortedWith.
 */
package app.collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Hands on to kotlin.collections.CollectionsKt.sortedWith.
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}

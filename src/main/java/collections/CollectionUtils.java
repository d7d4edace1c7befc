/*
 * Sorts a list in place with the given comparator through Kotlin's CollectionsKt.sortWith; the
 * sort is stable, so elements the comparator calls equal keep their order.
 */
package collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Hands on to kotlin.collections.CollectionsKt.sortWith.
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}

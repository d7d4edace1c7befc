/*
 * Returns a list's first element, or null when the list is empty.
 */
package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Hands on to kotlin.collections.CollectionsKt.firstOrNull.
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        // A null first element cannot be told apart from an empty list.
        return CollectionsKt.firstOrNull(list);
    }
}

/*
 * Returns an Iterable's size when it is a Collection, or 10 otherwise, through Kotlin's
 * collectionSizeOrDefault; both methods give the same result.
 */
package collections;

import kotlin.collections.CollectionsKt;

// Hands on to kotlin.collections.CollectionsKt.collectionSizeOrDefault.
public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}

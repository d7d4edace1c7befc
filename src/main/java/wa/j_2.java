package wa;

import kotlin.collections.CollectionsKt;

// Hands on to kotlin.collections.CollectionsKt.collectionSizeOrDefault.
public final class j_2 {

    private j_2() {
    }

    public static int k0(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}

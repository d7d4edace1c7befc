package app.util;

import app.collections.IntValueIterator;
import kotlin.ranges.RangesKt;

// Hands on to kotlin.ranges.RangesKt.until; its iterator is an IntValueIterator.
public final class Ranges {

    private Ranges() {
    }

    public static Iterable<Integer> until(int from, int to) {
        return () -> new IntValueIterator(RangesKt.until(from, to).iterator());
    }
}

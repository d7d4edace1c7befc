/*
 * Builds an immutable list from an object array and an element count by delegating to a same-named
 * helper in another package.
 */
package h7;

import com.google.common.collect.ImmutableList;

// Hands on to lists.ListBundler.fromArray (ImmutableList.copyOf).
public final class ListBundler {

    private ListBundler() {
    }

    public static <E> ImmutableList<E> of(Object[] items, int count) {
        return lists.ListBundler.fromArray(items, count);
    }
}

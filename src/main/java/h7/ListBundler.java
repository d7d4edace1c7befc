package h7;

import java.util.Arrays;

import com.google.common.collect.ImmutableList;

// Hands on to com.google.common.collect.ImmutableList.copyOf.
public final class ListBundler {

    private ListBundler() {
    }

    public static <E> ImmutableList<E> of(Object[] items, int count) {
        return (ImmutableList<E>) ImmutableList.copyOf(Arrays.copyOf(items, count));
    }
}

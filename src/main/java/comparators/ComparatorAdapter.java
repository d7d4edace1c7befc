/*
 * Wraps a Kotlin two-argument function as a Java Comparator, reading each of its results as an
 * int.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

// A Comparator calling a kotlin.jvm.functions.Function2 that answers an Int.
public final class ComparatorAdapter<T> implements Comparator<T> {

    private final Function2<? super T, ? super T, ?> function;

    public ComparatorAdapter(Function2<? super T, ? super T, ?> function) {
        this.function = function;
    }

    @Override
    public int compare(T first, T second) {
        // Casting to Number accepts any boxed numeric result, and its int value becomes the
        // comparison result.
        return ((Number) function.invoke(first, second)).intValue();
    }
}

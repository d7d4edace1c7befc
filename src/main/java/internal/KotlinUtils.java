/*
 * Static factories for lazily computed values, in two different wrapper types, and for turning an
 * array into a mutable Kotlin list.
 */
package internal;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Hands on to kotlin.LazyKt.lazy and kotlin.collections.CollectionsKt.mutableListOf.
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static <T> lazy.LazyHolder<T> newLazyHolder(Function0<? extends T> initializer) {
        return new lazy.LazyHolder<>(initializer);
    }

    public static <T> delegates.Lazy<T> newLazy(Function0<? extends T> initializer) {
        return new delegates.Lazy<>(initializer);
    }

    public static <T> List<T> asMutableList(T[] elements) {
        // The result is a new mutable list holding the array's elements, so adding to or removing
        // from it leaves the array unchanged.
        return CollectionsKt.mutableListOf(elements);
    }
}

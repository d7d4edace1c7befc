package runtime;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Hands on to kotlin.LazyKt.lazy, CollectionsKt.mutableListOf and ArraysKt.asList; checkState is the same no-op
// hook as hb.v_2.z, isToday is the app's same-day check hb.v_2.E.
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static <T> lazy.LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new lazy.LazyHolder<>(initializer);
    }

    public static <T> lazy.LazyHolder<T> createLazy(Function0<? extends T> initializer) {
        return new lazy.LazyHolder<>(initializer);
    }

    public static <T> lazy.LazyHolder<T> newLazyHolder(Function0<? extends T> initializer) {
        return new lazy.LazyHolder<>(initializer);
    }

    public static <T> List<T> mutableListOf(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static void checkState() {
    }

    public static boolean isToday(long millis) {
        return hb.v_2.E(millis);
    }
}

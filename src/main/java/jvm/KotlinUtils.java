package jvm;

import kotlin.jvm.functions.Function0;

// Hands on to kotlin.LazyKt.lazy.
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static <T> core.LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new core.LazyHolder<>(initializer);
    }
}

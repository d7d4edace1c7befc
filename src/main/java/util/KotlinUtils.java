package util;

import kotlin.jvm.functions.Function0;

// Hands on to kotlin.LazyKt.lazy; checkState is the same no-op hook as hb.v_2.z, isToday is hb.v_2.E.
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static <T> lazy.LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new lazy.LazyHolder<>(initializer);
    }

    public static void checkState() {
    }

    public static boolean isToday(long millis) {
        return hb.v_2.E(millis);
    }
}

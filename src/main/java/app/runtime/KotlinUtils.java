package app.runtime;

import kotlin.jvm.functions.Function0;

// Hands on to kotlin.LazyKt.lazy; isToday is the app's same-day check in hb.v_2.E.
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static <T> app.core.LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new app.core.LazyHolder<>(initializer);
    }

    public static boolean isToday(long millis) {
        return hb.v_2.E(millis);
    }
}

package fn;

import kotlin.jvm.functions.Function0;

// Hands on to kotlin.LazyKt.lazy.
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static <T> lazyinit.LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new lazyinit.LazyHolder<>(initializer);
    }
}

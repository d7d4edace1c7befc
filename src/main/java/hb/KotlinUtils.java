package hb;

import kotlin.jvm.functions.Function0;

// Hands on to kotlin.LazyKt.lazy; getTag is the video dialog's log tag.
public final class KotlinUtils {

    private KotlinUtils() {
    }

    public static <T> lazy.LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new lazy.LazyHolder<>(initializer);
    }

    public static String getTag() {
        return "VideoDialog";
    }
}

/*
 * Wraps Kotlin's synchronized lazy, so the initializer runs once, on the first getValue call, and
 * its value is kept.
 */
package delegates;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

// kotlin.Lazy under this name; hands on to kotlin.LazyKt.lazy.
public final class Lazy<T> implements kotlin.Lazy<T> {

    private final kotlin.Lazy<T> lazy;

    public Lazy(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        // False until getValue has run the initializer.
        return lazy.isInitialized();
    }
}

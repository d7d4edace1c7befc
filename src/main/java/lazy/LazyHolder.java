/*
 * Wraps a Kotlin lazy value in the default synchronized mode, so the initializer runs at most once
 * across threads, on the first getValue.
 */
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

// kotlin.Lazy under this name; hands on to kotlin.LazyKt.lazy.
public final class LazyHolder<T> implements Lazy<T> {

    private final Lazy<T> lazy;

    public LazyHolder(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        // Stays false until an initializer call succeeds; one that throws leaves it false and is
        // retried next time.
        return lazy.isInitialized();
    }
}

/*
 * Wraps Guava's immutable map builder in a small fluent type: construct it with an expected size,
 * chain c(key, value) calls, then call a() to build.
 */
package h7;

import com.google.common.collect.ImmutableMap;

// Hands on to com.google.common.collect.ImmutableMap.Builder.
public final class v_2 {

    private v_2() {
    }

    public static final class a_2<K, V> {

        private final ImmutableMap.Builder<K, V> builder;

        public a_2(int expectedSize) {
            this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public a_2<K, V> c(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public ImmutableMap<K, V> a() {
            // A key put twice makes this throw IllegalArgumentException rather than keep either
            // entry.
            return builder.buildOrThrow();
        }
    }
}

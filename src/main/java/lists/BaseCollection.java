/*
 * Works out how far a growing array should be enlarged, through a static helper on the nested
 * Builder.
 */
package lists;

// The capacity an array-backed Guava ImmutableCollection.Builder grows to.
public final class BaseCollection {

    private BaseCollection() {
    }

    public static final class Builder {

        private Builder() {
        }

        public static int grownCapacity(int oldCapacity, int minCapacity) {
            // Grows by half plus one, so 10 gives 16. An overflow turns negative and falls back to
            // minCapacity, which is clamped to at least 0.
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            return capacity < minCapacity || capacity < 0 ? Math.max(minCapacity, 0) : capacity;
        }
    }
}

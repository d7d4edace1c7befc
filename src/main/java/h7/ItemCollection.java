/*
 * Computes the capacity an array-backed builder grows to when it runs out of room.
 */
package h7;

// The capacity an array-backed Guava ImmutableCollection.Builder grows to.
public final class ItemCollection {

    private ItemCollection() {
    }

    public static final class Builder {

        private Builder() {
        }

        public static int grow(int oldCapacity, int minCapacity) {
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            // Old capacity 10 gives 10 + 5 + 1 = 16; if that is below the requested minimum or
            // overflowed negative, the minimum is used, floored at zero.
            return capacity < minCapacity || capacity < 0 ? Math.max(minCapacity, 0) : capacity;
        }
    }
}

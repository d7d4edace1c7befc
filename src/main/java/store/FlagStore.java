package store;

/** A Facebook SDK feature switch under the name the code uses: active is set once its feature check comes back enabled. */
public final class FlagStore {
    public static volatile boolean active;

    private FlagStore() {
    }
}

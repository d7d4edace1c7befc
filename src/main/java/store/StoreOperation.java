package store;

/** One operation on the store. */
public interface StoreOperation {
    Object perform();
}

package lists;

import com.google.common.collect.Ordering;

// A com.google.common.collect.Ordering under this name, handing on to the ordering it wraps.
public final class Order<T> extends Ordering<T> {

    private final Ordering<T> ordering;

    public Order(Ordering<T> ordering) {
        this.ordering = ordering;
    }

    @Override
    public int compare(T first, T second) {
        return ordering.compare(first, second);
    }
}

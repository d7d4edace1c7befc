package app.collections;

import kotlin.collections.IntIterator;

// kotlin.collections.IntIterator under this name, handing on to the iterator it wraps.
public final class IntValueIterator extends IntIterator {

    private final IntIterator iterator;

    public IntValueIterator(IntIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        return iterator.nextInt();
    }
}

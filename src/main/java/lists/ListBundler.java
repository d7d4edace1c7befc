/*
 * Makes Guava immutable lists from the front of an array and supplies one shared iterator over
 * nothing. fromArray trims the array to count before copying, and Cursor passes every call to an
 * empty list's iterator.
 */
package lists;

import java.util.Arrays;
import java.util.ListIterator;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

// Hands on to com.google.common.collect.ImmutableList (copyOf, the empty list's iterator).
public final class ListBundler {

    /**
     * One instance serves every caller, because its empty list leaves it no position to move.
     */
    public static final Cursor EMPTY_CURSOR = new Cursor();

    private ListBundler() {
    }

    public static <E> ImmutableList<E> fromArray(Object[] items, int count) {
        // The array is cut to count items, so 5 slots with count 3 give a three-element list. A
        // count above the length pads with nulls, which ImmutableList.copyOf rejects, and a
        // negative count throws NegativeArraySizeException.
        return (ImmutableList<E>) ImmutableList.copyOf(Arrays.copyOf(items, count));
    }

    public static class Cursor extends UnmodifiableListIterator<Object> {

        /**
         * With no elements, next and previous throw NoSuchElementException, nextIndex is always 0
         * and previousIndex -1.
         */
        private final ListIterator<Object> iterator = ImmutableList.of().listIterator();

        protected Cursor() {
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Object next() {
            return iterator.next();
        }

        @Override
        public boolean hasPrevious() {
            return iterator.hasPrevious();
        }

        @Override
        public Object previous() {
            return iterator.previous();
        }

        @Override
        public int nextIndex() {
            return iterator.nextIndex();
        }

        @Override
        public int previousIndex() {
            return iterator.previousIndex();
        }
    }
}

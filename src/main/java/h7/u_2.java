package h7;

import java.util.ListIterator;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

// The empty com.google.common.collect.ImmutableList's iterator under this name.
public final class u_2 {

    public static final b_2 b = new b_2();

    private u_2() {
    }

    public static final class b_2 extends UnmodifiableListIterator<Object> {

        private final ListIterator<Object> iterator = ImmutableList.of().listIterator();

        private b_2() {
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

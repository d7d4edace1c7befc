/*
 * A read-only list that forwards get and size to a wrapped list; the shared instance e wraps an
 * empty immutable list.
 */
package h7;

import java.util.AbstractList;
import java.util.List;

import com.google.common.collect.ImmutableList;

// An empty com.google.common.collect.ImmutableList under this name.
public final class i0_2<E> extends AbstractList<E> {

    /**
     * With an empty backing list, size is zero, any get throws IndexOutOfBoundsException, and
     * writes such as add throw UnsupportedOperationException from AbstractList.
     */
    public static final i0_2<Object> e = new i0_2<>(ImmutableList.of());

    private final List<E> list;

    private i0_2(List<E> list) {
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}

package lb;

import kotlin.ranges.IntRange;

// kotlin.ranges.IntRange under this name; i hands on to IntRange.contains.
public final class g_2 extends e_2 {

    public g_2(int first, int last) {
        super(first, last, 1);
    }

    public boolean i(int value) {
        return new IntRange(a, b).contains(value);
    }
}

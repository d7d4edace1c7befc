package h7;

import lists.ListBundler;

// The empty com.google.common.collect.ImmutableList's iterator under this name (lists.ListBundler's).
public final class u_2 {

    public static final b_2 b = new b_2();

    private u_2() {
    }

    public static final class b_2 extends ListBundler.Cursor {

        private b_2() {
        }
    }
}

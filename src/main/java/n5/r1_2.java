/*
 * Groups a track group with per-track support values, a type and per-track selection flags, and
 * gives base-36 field keys.
 */
package n5;

/** ExoPlayer's Tracks under its renamed name: a_2 is its Group. */
public final class r1_2 {

    private r1_2() {
    }

    public static final class a_2 implements h_2 {
        public final m6.m0_2 b;
        public final int[] c;
        public final int d;
        public final boolean[] e;

        /**
         * The arrays are kept by reference, not copied.
         */
        public a_2(m6.m0_2 group, int[] support, int type, boolean[] selected) {
            b = group; c = support; d = type; e = selected;
        }

        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}

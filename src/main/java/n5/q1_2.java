package n5;

/** ExoPlayer's Timeline under its renamed name: b_2 is its Period (members called here only). */
public final class q1_2 {

    private q1_2() {
    }

    public static final class b_2 implements h_2 {
        public Object a;
        public Object b;
        public int c;
        public long d;
        public long e;
        public boolean f;
        public n6.a_2 g = n6.a_2.g;

        /** The bundle key of field number {@code field}. */
        public static String h(int field) {
            return Integer.toString(field, 36);
        }

        public b_2 i(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                n6.a_2 adPlaybackState, boolean isPlaceholder) {
            this.a = id;
            this.b = uid;
            this.c = windowIndex;
            this.d = durationUs;
            this.e = positionInWindowUs;
            this.g = adPlaybackState;
            this.f = isPlaceholder;
            return this;
        }
    }
}

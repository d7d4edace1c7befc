package n5;

/** ExoPlayer's Player under its renamed name: a_2 its Commands, b_2 its Listener (members called here only). */
public final class d1_2 {

    private d1_2() {
    }

    public static final class a_2 implements h_2 {
        public static final d1_2.a_2 b = new d1_2.a_2(new b7.j_2(new android.util.SparseBooleanArray()));
        public final b7.j_2 a;

        public a_2(b7.j_2 flags) {
            this.a = flags;
        }
    }

    public interface b_2 {
        void y(Object value);

        void N(r0_2 metadata);

        /** onRenderedFirstFrame; like the real listener's methods, it does nothing unless overridden. */
        default void o() {
        }
    }
}

package n5;

/** ExoPlayer's ThumbRating under its renamed name: d is its creator (the merged dispatcher's kind 21), a(n) its keys. */
public final class p1_2 extends g1_2 {
    public static final h_2.a_2 d = androidx.constraintlayout.core.state.c_2.z::b;
    public final boolean a;
    public final boolean b;

    public p1_2() {
        a = false;
        b = false;
    }

    public p1_2(boolean thumbsUp) {
        a = true;
        b = thumbsUp;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}

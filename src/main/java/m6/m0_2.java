package m6;

import n5.h_2;
import n5.k0;

/** ExoPlayer's TrackGroup under its renamed name: a is its length, e its creator (the merged dispatcher's default kind). */
public final class m0_2 implements h_2 {
    public static final h_2.a_2 e = androidx.constraintlayout.core.state.c_2.e::b;
    public final int a;
    public final String b;
    public final k0[] c;

    public m0_2(String id, k0... formats) {
        b = id;
        c = formats;
        a = formats.length;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}

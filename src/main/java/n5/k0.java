package n5;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * ExoPlayer's Format under its renamed name: a_2 is its Builder, G the default format, M its creator,
 * c(n) / d(n) the bundle keys (c: field n in base 36; d: initialization data entry n).
 */
public final class k0 implements h_2 {
    public static final k0 G = new k0(new a_2());
    public static final h_2.a_2 M = bundle -> (h_2) androidx.constraintlayout.core.state.c_2.v.b(bundle);

    public final String a, b, c, i, k, l;
    public final int d, e, f, g, h, m, q, r, t, w, y, z, A, B, C, D, E;
    public final Metadata j;
    public final List<byte[]> n;
    public final DrmInitData o;
    public final long p;
    public final float s, u;
    public final byte[] v;
    public final c7.b_2 x;

    public k0(a_2 builder) {
        a = builder.a; b = builder.b; c = builder.c; d = builder.d; e = builder.e; f = builder.f; g = builder.g;
        h = builder.g != -1 ? builder.g : builder.f;
        i = builder.h; j = builder.i; k = builder.j; l = builder.k; m = builder.l;
        n = builder.m == null ? new ArrayList<>() : builder.m;
        o = builder.n; p = builder.o; q = builder.p; r = builder.q; s = builder.r; t = builder.s; u = builder.t;
        v = builder.u; w = builder.v; x = builder.w; y = builder.x; z = builder.y; A = builder.z; B = builder.A;
        C = builder.B; D = builder.C; E = builder.D;
    }

    public static String c(int field) {
        return Integer.toString(field, 36);
    }

    public static String d(int index) {
        return c(12) + "_" + Integer.toString(index, 36);
    }

    /** The Builder; the defaults are those of an unset format. */
    public static final class a_2 {
        public String a, b, c, h, j, k;
        public int d, e, f = -1, g = -1, l = -1, p = -1, q = -1, s, v = -1, x = -1, y = -1, z = -1, A, B, C = -1, D;
        public Metadata i;
        public List<byte[]> m;
        public DrmInitData n;
        public long o = Long.MAX_VALUE;
        public float r = -1f, t = 1f;
        public byte[] u;
        public c7.b_2 w;
    }
}

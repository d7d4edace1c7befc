package n6;

import android.os.Bundle;

/** ExoPlayer's AdPlaybackState under its renamed name: g is the state without ads, i its Creator. */
public final class a_2 implements n5.h_2 {
    public static final n6.a_2 g = new n6.a_2();
    public static final n5.h_2.a_2<n6.a_2> i = bundle -> g;
}

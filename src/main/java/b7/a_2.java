package b7;

import com.google.android.exoplayer2.util.Assertions;

/** ExoPlayer's Assertions under its renamed name: a() is checkArgument. */
public final class a_2 {

    private a_2() {
    }

    public static void a(boolean expression) {
        Assertions.checkArgument(expression);
    }
}

package b7;

import android.util.SparseBooleanArray;

/** ExoPlayer's FlagSet under its renamed name: a set of int flags. */
public final class j_2 {
    public final SparseBooleanArray a;

    public j_2(SparseBooleanArray flags) {
        this.a = flags;
    }
}

package x4;

import android.content.Context;

/** Stand-in for the device-identifier SDK's OAID callback (see {@link b_2}). */
public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}

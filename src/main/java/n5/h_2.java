package n5;

import android.os.Bundle;

/** ExoPlayer's Bundleable under its renamed name; a_2 is its Creator. */
public interface h_2 {

    interface a_2<T extends h_2> {
        T b(Bundle bundle);
    }
}

package n5;

import android.os.Bundle;

import com.google.android.exoplayer2.PlaybackException;

/** ExoPlayer's PlaybackException under its renamed name; it reads itself from a bundle as the real one does. */
public class a1_2 extends PlaybackException implements h_2 {
    public a1_2(Bundle bundle) {
        super(bundle);
    }
}

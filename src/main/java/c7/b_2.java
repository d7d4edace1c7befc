package c7;

import com.google.android.exoplayer2.video.ColorInfo;

import n5.h_2;

/** ExoPlayer's ColorInfo under its renamed name: f reads one from a bundle through the served ColorInfo.CREATOR. */
public final class b_2 implements h_2 {
    public static final h_2.a_2 f = bundle -> new b_2(ColorInfo.CREATOR.fromBundle(bundle));
    public final ColorInfo info;

    b_2(ColorInfo info) {
        this.info = info;
    }
}

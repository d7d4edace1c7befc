package n5;

import com.google.android.exoplayer2.HeartRating;

/** ExoPlayer's HeartRating under its renamed name: d reads one from a bundle through the served HeartRating.CREATOR. */
public final class m0_2 extends g1_2 {
    public static final h_2.a_2 d = bundle -> new m0_2(HeartRating.CREATOR.fromBundle(bundle));
    public final HeartRating rating;

    m0_2(HeartRating rating) {
        this.rating = rating;
    }
}

package n5;

import com.google.android.exoplayer2.PercentageRating;

/** ExoPlayer's PercentageRating under its renamed name: c reads one from a bundle through the served PercentageRating.CREATOR. */
public final class z0_2 extends g1_2 {
    public static final h_2.a_2 c = bundle -> new z0_2(PercentageRating.CREATOR.fromBundle(bundle));
    public final PercentageRating rating;

    z0_2(PercentageRating rating) {
        this.rating = rating;
    }
}

package n5;

import com.google.android.exoplayer2.StarRating;

/** ExoPlayer's StarRating under its renamed name: d reads one from a bundle through the served StarRating.CREATOR. */
public final class n1_2 extends g1_2 {
    public static final h_2.a_2 d = bundle -> new n1_2(StarRating.CREATOR.fromBundle(bundle));
    public final StarRating rating;

    n1_2(StarRating rating) {
        this.rating = rating;
    }
}

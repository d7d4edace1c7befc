package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;

/** ExoPlayer's PercentageRating under the name the code uses: its bundle keys, and the real rating. */
public final class SpeedConfig implements Bundleable {
    public final PercentageRating value;

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public SpeedConfig() {
        value = new PercentageRating();
    }

    public SpeedConfig(float percent) {
        value = new PercentageRating(percent);
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }
}

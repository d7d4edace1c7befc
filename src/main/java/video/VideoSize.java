package video;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/** ExoPlayer's VideoSize under the name the code uses: its bundle keys, and the real size. */
public final class VideoSize implements Bundleable {
    public final com.google.android.exoplayer2.video.VideoSize value;

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        value = new com.google.android.exoplayer2.video.VideoSize(width, height, unappliedRotationDegrees,
                pixelWidthHeightRatio);
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }
}

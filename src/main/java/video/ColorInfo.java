package video;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;

/** ExoPlayer's ColorInfo under the name the code uses: its bundle keys, and one built by the real Builder. */
public final class ColorInfo implements Bundleable {
    public final com.google.android.exoplayer2.video.ColorInfo value;

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, @Nullable byte[] hdrStaticInfo) {
        value = new com.google.android.exoplayer2.video.ColorInfo.Builder()
                .setColorSpace(colorSpace)
                .setColorRange(colorRange)
                .setColorTransfer(colorTransfer)
                .setHdrStaticInfo(hdrStaticInfo)
                .build();
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }
}

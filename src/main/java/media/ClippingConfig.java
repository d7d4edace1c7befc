/*
 * Wraps ExoPlayer media items and their clipping settings so they can be written to a Bundle. The
 * outer class and ClippingConfiguration both delegate toBundle to the library object they wrap.
 * ClippingSpec.Builder is a mutable holder that is read once, when a ClippingConfiguration is
 * constructed, so later changes to the holder do not reach that configuration.
 */
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

/**
 * ExoPlayer's MediaItem under the name the code uses: PARSER reads one with the real
 * {@link MediaItem#CREATOR}; ClippingSpec/ClippingConfiguration are its clipping settings, built by the
 * real {@link MediaItem.ClippingConfiguration.Builder}.
 */
public final class ClippingConfig implements Bundleable {
    public static final Bundleable.Creator<ClippingConfig> PARSER =
            bundle -> new ClippingConfig(MediaItem.CREATOR.fromBundle(bundle));

    public final MediaItem mediaItem;

    public ClippingConfig(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public Bundle toBundle() {
        return mediaItem.toBundle();
    }

    public static final class ClippingSpec {
        private ClippingSpec() {
        }

        /**
         * Bundle keys are field numbers in base 36, so field 35 gives "z" and field 36 gives "10".
         */
        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public static final class Builder {
            /**
             * The start is in milliseconds and defaults to 0, the start of the media.
             */
            public long start;
            /**
             * Long.MIN_VALUE is ExoPlayer's marker for "play to the end of the source".
             */
            public long end = Long.MIN_VALUE;
            public boolean relativeToLive;
            public boolean relativeToDefault;
            public boolean keyFrameStart;
        }
    }

    public static final class ClippingConfiguration implements Bundleable {
        public final MediaItem.ClippingConfiguration value;

        public ClippingConfiguration(ClippingSpec.Builder builder) {
            // The library builder checks its input: a negative start, or a negative end other than
            // Long.MIN_VALUE, throws IllegalArgumentException.
            value = new MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(builder.start)
                    .setEndPositionMs(builder.end)
                    .setRelativeToLiveWindow(builder.relativeToLive)
                    .setRelativeToDefaultPosition(builder.relativeToDefault)
                    .setStartsAtKeyFrame(builder.keyFrameStart)
                    .build();
        }

        @Override
        public Bundle toBundle() {
            return value.toBundle();
        }
    }
}

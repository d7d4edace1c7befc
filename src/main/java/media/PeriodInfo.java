/*
 * Lets callers build and bundle ExoPlayer playback positions while passing the media item in its
 * local ClippingConfig wrapper. Position unwraps that item, builds the library's PositionInfo
 * once, and delegates toBundle to it.
 */
package media;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;

/** ExoPlayer's Player (its PositionInfo) under the name the code uses. */
public final class PeriodInfo {
    private PeriodInfo() {
    }

    /** Player.PositionInfo: its bundle keys, and the real position. */
    public static final class Position implements Bundleable {
        public final Player.PositionInfo value;

        /**
         * Uses the same base-36 key scheme as the other wrappers, so field 10 becomes "a".
         */
        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public Position(@Nullable Object windowUid, int mediaItemIndex, @Nullable ClippingConfig mediaItem,
                @Nullable Object periodUid, int periodIndex, long positionMs, long contentPositionMs,
                int adGroupIndex, int adIndexInAdGroup) {
            // A null ClippingConfig becomes a null media item rather than being dereferenced. The
            // other arguments reach the library constructor unchanged and in the same order.
            value = new Player.PositionInfo(windowUid, mediaItemIndex,
                    mediaItem == null ? null : mediaItem.mediaItem, periodUid, periodIndex, positionMs,
                    contentPositionMs, adGroupIndex, adIndexInAdGroup);
        }

        @Override
        public Bundle toBundle() {
            return value.toBundle();
        }
    }
}

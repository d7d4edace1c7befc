/*
 * Builds one ad group by writing the given values into a bundle under numbered keys and letting
 * the library's creator read it back; toBundle then returns that group's own bundle.
 */
package schedule;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import java.util.ArrayList;
import java.util.Arrays;

/** ExoPlayer's AdPlaybackState (its AdGroup) under the name the code uses. */
public final class Schedule {
    private Schedule() {
    }

    /** AdPlaybackState.AdGroup: its bundle keys; the group is read by the real {@link AdPlaybackState.AdGroup#CREATOR}. */
    public static final class Group implements Bundleable {
        public final AdPlaybackState.AdGroup value;

        /**
         * Keys are the field number in base 36, so fields 0 to 6 give the keys "0" to "6".
         */
        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public Group(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs,
                long contentResumeOffsetUs, boolean isServerSideInserted) {
            Bundle bundle = new Bundle();
            bundle.putLong(keyForField(0), timeUs);
            bundle.putInt(keyForField(1), count);
            // The uri array is wrapped into an ArrayList because the bundle stores parcelable
            // lists, not arrays; a null uris array throws here.
            bundle.putParcelableArrayList(keyForField(2), new ArrayList<>(Arrays.asList(uris)));
            bundle.putIntArray(keyForField(3), states);
            bundle.putLongArray(keyForField(4), durationsUs);
            bundle.putLong(keyForField(5), contentResumeOffsetUs);
            bundle.putBoolean(keyForField(6), isServerSideInserted);
            value = AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
        }

        @Override
        public Bundle toBundle() {
            return value.toBundle();
        }
    }
}

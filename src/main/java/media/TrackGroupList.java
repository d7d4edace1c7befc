/*
 * Builds an ExoPlayer TrackGroupArray from a list so it can be bundled, and exposes the library's
 * TrackGroup creator for reading groups back.
 */
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

/** ExoPlayer's TrackGroupArray under the name the code uses; Group.PARSER reads a real TrackGroup. */
public final class TrackGroupList implements Bundleable {
    public final TrackGroupArray value;

    public TrackGroupList(List<TrackGroup> groups) {
        // The list is copied into a new array, so later changes to the list do not reach it. An
        // empty list gives an empty array.
        value = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
    }

    @Override
    public Bundle toBundle() {
        return value.toBundle();
    }

    public static final class Group {
        public static final Bundleable.Creator<TrackGroup> PARSER = TrackGroup.CREATOR;

        private Group() {
        }
    }
}

/*
 * Describes track candidates per renderer and group, orders integers in their natural order, and
 * wraps a library override that pins chosen tracks of one group and is written to a bundle by the
 * library.
 */
package selection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.Ordering;

import java.util.List;

import lists.Order;

/** Chooses tracks: one candidate per track of a group, ordered by ORDER. */
public final class TrackChooser {
    /**
     * Wraps Guava's natural ordering, which sorts integers ascending.
     */
    public static final Order<Integer> ORDER = new Order<>(Ordering.natural());

    private TrackChooser() {
    }

    /** The choices the candidates are judged against. */
    public static class Settings {
    }

    public interface Candidate {
        interface Factory {
            /**
             * Given a renderer index, a group and its support array, returns a raw List of
             * candidates, so callers must cast its elements.
             */
            List buildItems(int rendererIndex, TrackGroup group, int[] support);
        }
    }

    /** A text track of a group. */
    public static final class TextCandidate implements Candidate {
        public final int rendererIndex;
        public final TrackGroup group;
        public final int trackIndex;
        public final Settings settings;
        public final int support;
        public final String language;

        /**
         * Records which renderer, group and track index the candidate stands for, with its support
         * value and language; no argument is checked.
         */
        public TextCandidate(int rendererIndex, TrackGroup group, int trackIndex, Settings settings, int support, String language) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.settings = settings;
            this.support = support;
            this.language = language;
        }
    }

    /** DefaultTrackSelector.SelectionOverride: its bundle keys, and the real override. */
    public static final class ForcedSelection implements Bundleable {
        public final DefaultTrackSelector.SelectionOverride value;

        public static String keyForField(int field) {
            // A field number becomes a base-36 key: field 2 gives "2", field 35 gives "z".
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public ForcedSelection(int groupIndex, int[] tracks, int type) {
            // The override keeps the group index, the chosen track indices and the type.
            value = new DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type);
        }

        @Override
        public Bundle toBundle() {
            return value.toBundle();
        }
    }
}

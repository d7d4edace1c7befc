package y6;

import java.util.List;

import m6.StreamGroup;

/** ExoPlayer's track selector as the video-track factory uses it: the viewport and the candidates. */
public final class Selector {

    private Selector() {
    }

    /** The viewport limits a selection honours. */
    public static final class Config {
        public final int width;
        public final int height;
        public final boolean portrait;

        public Config(int width, int height, boolean portrait) {
            this.width = width;
            this.height = height;
            this.portrait = portrait;
        }
    }

    /** One candidate track of a group. */
    public static final class Item {
        public final int rendererIndex;
        public final StreamGroup group;
        public final int trackIndex;
        public final Config config;
        public final int formatSupport;
        public final int preferredSupport;
        public final boolean withinMaxResolution;

        public Item(int rendererIndex, StreamGroup group, int trackIndex, Config config, int formatSupport,
                int preferredSupport, boolean withinMaxResolution) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.config = config;
            this.formatSupport = formatSupport;
            this.preferredSupport = preferredSupport;
            this.withinMaxResolution = withinMaxResolution;
        }
    }

    public static final class Candidate {

        private Candidate() {
        }

        /** Builds the candidates of one track group. */
        public interface Factory {
            List createTrackSelections(int rendererIndex, StreamGroup trackGroups, int[] formatSupport);
        }
    }
}

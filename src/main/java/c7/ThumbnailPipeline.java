package c7;

import n5.MediaFrame;

/** A thumbnail pipeline the media tasks post to: it analyzes, then decodes a frame. */
public interface ThumbnailPipeline {
    void analyze();

    void decode(MediaFrame frame, r5.i_2 evaluation);

    /** A posted pipeline task. */
    final class Task {
        public final ThumbnailPipeline pipeline;

        public Task(ThumbnailPipeline pipeline) {
            this.pipeline = pipeline;
        }
    }
}

package p5;

import n5.MediaFrame;

/** A decoder pipeline the media tasks post to: it analyzes, then decodes a frame. */
public interface DecoderPipeline {
    void analyze();

    void decode(MediaFrame frame, r5.i_2 evaluation);

    /** A posted pipeline task. */
    final class Task {
        public final DecoderPipeline pipeline;

        public Task(DecoderPipeline pipeline) {
            this.pipeline = pipeline;
        }
    }
}

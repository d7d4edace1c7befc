/*
 * Concrete DecoderOutputBuffer that adds no state and overrides only release.
 */
package media.decoder;

public final class UnsupportedOutputBuffer extends DecoderOutputBuffer {

    @Override
    public void release() {
        throw null;
    }

}

/*
 * Base for decoded output buffers: adds a timestamp and makes subclasses implement release.
 */
package media.decoder;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class DecoderOutputBuffer extends Buffer {
	public long timeUs;

	public interface Owner<S extends DecoderOutputBuffer> {
	}

	public abstract void release();
}

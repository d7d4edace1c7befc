package media.decoder;

public abstract class DecoderOutputBuffer extends Buffer {
	public long timeUs;

	public interface Owner<S extends DecoderOutputBuffer> {
	}

	public abstract void release();
}

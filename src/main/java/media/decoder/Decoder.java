package media.decoder;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * 解码器接口。
 *
 * @param <I> The type of buffer (e.g. {@link DecoderInputBuffer}) that needs to be used as input for this decoder.
 * @param <O> The type of buffer (e.g. {@link DecoderOutputBuffer}) that is produced by this decoder.
 * @param <E> The type of exception that could be thrown by this decoder.
 */
public interface Decoder<I, O, E extends DecoderException> {

	/**
	 * 返回下一个可用的输入缓冲区，没有可用的缓冲区时返回null。
	 */
	@Nullable
	I dequeueInputBuffer();

	/**
	 * 队列解码器输入，可能通过之前的调用dequeueInputBuffer
	 *
	 * @param inputBuffer 要排队的输入缓冲区
	 */
	void queueInputBuffer(I inputBuffer);

	/**
	 * Returns the next output buffer from the decoder, or {@code null} if no such buffer exists.
	 */
	@Nullable
	O dequeueOutputBuffer();

	/** 刷新解码器 */
	void flush();

	/**  解码器不再需要时调用释放资源*/
	void release();
}

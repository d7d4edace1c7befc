/*
 * Input buffer handed to a decoder: it carries the sample bytes, optional supplemental bytes, a
 * timestamp, crypto settings and flags, and grows its data buffer on demand according to a fixed
 * replacement mode.
 */
package media.decoder;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.decoder.Buffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public class DecoderInputBuffer extends Buffer {
	static {
		ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
	}

	public final CryptoInfoHolder cryptoInfo;

	public boolean waitingForKeys;

	/**
	 * 输入数据，将解码。
	 */
	@Nullable
	public ByteBuffer data;

	@Nullable
	public ByteBuffer supplementalData;

	public long timeUs;

	/**
	 * 缓冲区分配模式，将在使用{@link #DecoderInputBuffer(int)}.
	 */
	public final int bufferReplacementMode;

	/**
	 * 额外字节
	 */
	public final int paddingSize;

	/**
	 * 创建一个新的输入缓冲区，使用指定的缓冲区分配模式
	 */
	public DecoderInputBuffer(int bufferReplacementMode) {
		this.cryptoInfo = new CryptoInfoHolder();
		this.bufferReplacementMode = bufferReplacementMode;
		// Padding is 0 here, so ensureSpaceForWrite asks for exactly length extra bytes.
		this.paddingSize = 0;
	}

	/**
	 * 清空缓存区
	 */
	public void clear() {
		setFlags(0);
		if (data != null) {
			data.clear();
		}
		if (supplementalData != null) {
			supplementalData.clear();
		}
		// Resets flags and both buffers' position and limit without freeing them, so the same
		// storage is reused for the next sample.
		waitingForKeys = false;
	}

	// 模式1分配堆内缓冲区，模式2分配直接缓冲区，其它模式不允许替换
	public final ByteBuffer createReplacementByteBuffer(int requiredCapacity) {
		if (bufferReplacementMode == 1) {
			return ByteBuffer.allocate(requiredCapacity);
		} else if (bufferReplacementMode != 2) {
			// Any other mode forbids replacement; the message reports the current capacity, 0 when
			// data is null.
			int currentCapacity = data == null ? 0 : data.capacity();
			throw new InsufficientCapacityException(currentCapacity, requiredCapacity);
		} else {
			return ByteBuffer.allocateDirect(requiredCapacity);
		}
	}

	/**
	 * 确保当前缓存区有新的空间来存储额外数据。
	 *
	 * @param length 需要额外的字节
	 */
	@EnsuresNonNull("data")
	public final void ensureSpaceForWrite(int length) {
		int requiredCapacity = length + paddingSize;
		if (data == null) {
			data = createReplacementByteBuffer(requiredCapacity);
			return;
		}

		// Check whether the current buffer is sufficient.
		int capacity = data.capacity();
		int position = data.position();
		// Space is needed past the bytes already written. Example: capacity 100, position 80,
		// length 30 gives newCapacity 110, so a 110-byte buffer replaces it.
		int newCapacity = position + requiredCapacity;
		if (capacity >= newCapacity) {
			return;
		}

		// Create a larger buffer.
		ByteBuffer newData = createReplacementByteBuffer(newCapacity);
		newData.order(data.order());
		// Copy the data we want to retain.
		if (position > 0) {
			data.flip();
			// flip sets the limit to position and position to 0, so put copies the 80 written
			// bytes and leaves newData positioned at 80, ready for more writes.
			newData.put(data);
		}
		data = newData;
	}

	/**
	 * 反转缓冲区以准备阅读。
	 */
	public final void flipData() {
		if (data != null) {
			data.flip();
		}
		if (supplementalData != null) {
			supplementalData.flip();
		}
	}

	/**
	 * 如果缓冲区受到保护，则返回true。
	 */
	public final boolean isEncrypted() {
		return getFlag(1073741824);
	}

	/**
	 * 缓冲区容量不足且不允许替换时抛出异常。
	 */
	public static final class InsufficientCapacityException extends IllegalStateException {

		public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
			super(
					new StringBuilder(44)
							.append("Buffer too small (")
							.append(currentCapacity)
							.append(" < ")
							.append(requiredCapacity)
							.append(")")
							.toString());
		}
	}
}

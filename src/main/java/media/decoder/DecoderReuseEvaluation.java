/*
 * Immutable value describing how a decoder named decoderName handles a switch from oldFormat to
 * newFormat; the constructor validates its inputs, and equals and hashCode both use all five
 * fields, so equal instances hash alike.
 */
package media.decoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Objects;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

public final class DecoderReuseEvaluation {
	public final String decoderName;

	public final Format oldFormat;

	public final Format newFormat;

	public final int reuseResult;

	public final int discardReasons;

	@Override
	public boolean equals(@Nullable Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		DecoderReuseEvaluation that = (DecoderReuseEvaluation) o;
		return discardReasons == that.discardReasons
				&& reuseResult == that.reuseResult
				&& decoderName.equals(that.decoderName)
				&& oldFormat.equals(that.oldFormat)
				&& newFormat.equals(that.newFormat);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + reuseResult;
		result = 31 * result + discardReasons;
		result = 31 * result + decoderName.hashCode();
		result = 31 * result + oldFormat.hashCode();
		result = 31 * result + newFormat.hashCode();
		return result;
	}

	public DecoderReuseEvaluation(
			String decoderName,
			Format oldFormat,
			Format newFormat,
			int reuseResult,
			int discardReasons) {
		// At most one of discardReasons and reuseResult may be nonzero: reuseResult 1 with
		// discardReasons 0 passes, but both nonzero fails the check.
		Assertions.checkArgument(discardReasons == 0 || reuseResult == 0);
		// A null or empty name is rejected here, and both formats must be non-null.
		if (TextUtils.isEmpty(decoderName)) {
			throw new IllegalArgumentException();
		}
		this.decoderName = decoderName;
		this.oldFormat = Objects.requireNonNull(oldFormat);
		this.newFormat = Objects.requireNonNull(newFormat);
		this.reuseResult = reuseResult;
		this.discardReasons = discardReasons;
	}
}

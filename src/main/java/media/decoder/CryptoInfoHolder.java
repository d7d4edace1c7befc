/*
 * Holds the decryption settings for one sample alongside a platform MediaCodec.CryptoInfo; on API
 * 24 and above a PatternHolder is attached to the same CryptoInfo so encryption patterns can be
 * set, and below 24 patternHolder is null since the Pattern class is absent there.
 */
package media.decoder;

import android.media.MediaCodec;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    @Nullable public final PatternHolder patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(this.cryptoInfo) : null;
    @Nullable public byte[] iv;
    @Nullable public byte[] key;
    public int mode;
    @Nullable public int[] numBytesOfClearData;
    @Nullable public int[] numBytesOfEncryptedData;
    public int numSubSamples;

    @RequiresApi(api = 24)
    public static final class PatternHolder {
        public final MediaCodec.CryptoInfo.Pattern pattern;
        public final MediaCodec.CryptoInfo cryptoInfo;

        public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public static void set(PatternHolder holder, int blocksToEncrypt, int blocksToSkip) {
            // Reuses one Pattern object: updates its block counts, then sets it on the CryptoInfo.
            holder.pattern.set(blocksToEncrypt, blocksToSkip);
            holder.cryptoInfo.setPattern(holder.pattern);
        }
    }

    public int clearBlocks;
    public int encryptedBlocks;
}

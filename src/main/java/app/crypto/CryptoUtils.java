/*
 * Keeps one SecureRandom for the whole process, created lazily on first request, plus a helper
 * that wraps a single byte in a new one-element array.
 */
package app.crypto;

import java.security.SecureRandom;

public final class CryptoUtils {
    /**
     * volatile makes the instance assigned under the lock visible to threads that read it on the
     * unlocked fast path.
     */
    public static volatile SecureRandom random = null;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    // 双重检查加锁，懒加载共享的 SecureRandom
    public static SecureRandom getRandom() {
        if (random != null) {
            return random;
        }
        synchronized (CryptoUtils.class) {
            if (random == null) {
                random = new SecureRandom();
            }
        }
        return random;
    }

    public static byte[] singleByteArray(byte b) {
        return new byte[]{b};
    }
}

/*
 * Holds five live-playback values as one immutable object and gives the bundle key for a numbered
 * field.
 */
package n5;

/** ExoPlayer's MediaItem under its renamed name: f_2 is its LiveConfiguration. */
public final class q0_2 {

    private q0_2() {
    }

    public static final class f_2 implements h_2 {
        public final long a, b, c;
        public final float d, e;

        public f_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            a = targetOffsetMs; b = minOffsetMs; c = maxOffsetMs; d = minPlaybackSpeed; e = maxPlaybackSpeed;
        }

        /**
         * A field number becomes a key in base 36, so field 3 gives "3" and field 10 gives "a".
         */
        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}

package e6;

import java.util.regex.Pattern;

/** ExoPlayer's MediaCodecUtil under its renamed name: f_2 scores a codec, b_2 is its query failure. */
public final class r_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    private r_2() {
    }

    public interface f_2 {
        int a(Object codecInfo);
    }

    public static final class b_2 extends Exception {
        public b_2(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}

package metrics;

/** Measured text sizes. */
public final class TextMetrics {

    private TextMetrics() {
    }

    /** Ink bounds of a text: left and top from the baseline origin, then width and height. */
    public static final class Bounds {
        public final int left;
        public final int top;
        public final int width;
        public final int height;

        public Bounds(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }
}

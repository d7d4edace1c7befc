package textplugin;

/** The text size LaTeX formulas are drawn at (the row's text size in px). */
public final class SizeSpan {
    private SizeSpan() {
    }

    public static final class Builder {
        public final float textSize;

        public Builder(float textSize) {
            this.textSize = textSize;
        }
    }
}

package style;

import android.graphics.Typeface;

/** The typeface and size a text is measured with. */
public final class TextStyle {
    public final Typeface typeface;
    public final float textSize;

    public TextStyle(Typeface typeface, float textSize) {
        this.typeface = typeface;
        this.textSize = textSize;
    }
}

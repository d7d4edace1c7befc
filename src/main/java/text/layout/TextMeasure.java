/*
 * Measures a string once at construction, keeping its characters, its style, and the pixel bounds
 * that Paint reports for the whole text in that style's typeface and size.
 */
package text.layout;

import metrics.TextMetrics;

import android.graphics.Paint;
import android.graphics.Rect;

import style.TextStyle;

public final class TextMeasure {

    public final char[] chars;
    public final TextStyle style;
    public final TextMetrics.Bounds bounds;

    public TextMeasure(String text, TextStyle style) {
        chars = text.toCharArray();
        this.style = style;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(style.typeface);
        paint.setTextSize(style.textSize);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Rect coordinates are relative to the baseline origin, so top is usually negative; width
        // and height are right minus left and bottom minus top.
        bounds = new TextMetrics.Bounds(rect.left, rect.top, rect.width(), rect.height());
    }
}

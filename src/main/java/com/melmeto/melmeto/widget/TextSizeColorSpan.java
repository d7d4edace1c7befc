/*
 * Measures and draws its text with a copy of the line's paint, so the size and color changes stay
 * off the shared paint.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Draws its text with its own size and, if non-zero, its own color, centered vertically in the line.
 */
public final class TextSizeColorSpan extends ReplacementSpan {

    public float textSize;
    public int color;

    public TextSizeColorSpan(float textSize, @ColorInt int color) {
        this.textSize = textSize;
        this.color = color;
    }


    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence t = text.subSequence(start, end);
        TextPaint p = new TextPaint(paint);
        p.setTextSize(textSize);
        // A color of 0 keeps the paint's color, so fully transparent black cannot be chosen.
        if (color != 0) {
            p.setColor(color);
        }
        return (int) p.measureText(t.toString());
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence t = text.subSequence(start, end);
        TextPaint p = new TextPaint(paint);
        p.setTextSize(textSize);
        if (color != 0) {
            p.setColor(color);
        }
        Paint.FontMetricsInt metrics = p.getFontMetricsInt();
        // This sum is twice the glyphs' vertical middle; e.g. y=100, ascent=-30, descent=10 gives
        // 180, middle 90, and with top=60, bottom=120 the shift is 0 and the baseline stays at
        // 100.
        float xCenter = y + metrics.descent + y + metrics.ascent;

        canvas.drawText(t.toString(), x, y - (xCenter / 2 - (bottom + top) / 2.0F), p);

    }
}

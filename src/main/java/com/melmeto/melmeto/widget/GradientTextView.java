/*
 * Text view whose glyphs are painted with a two-color linear gradient instead of a flat color. The
 * colors and direction are read from the GradientTextView styleable attributes at construction.
 * The shader is built from them in onSizeChanged, so it spans the view's current width or height.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bianxie.bianxie.R;

/** 渐变文字 */
public final class GradientTextView extends AppCompatTextView {

    @ColorInt
    public int startColor = Color.BLACK;
    @ColorInt
    public int endColor = Color.BLACK;
    public int orientation;

    public GradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index: 2 gives the start color, 0 the end color and 1
        // the orientation. Each falls back to black or 0 when absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        this.startColor = ta.getColor(2, Color.BLACK);
        this.endColor = ta.getColor(0, Color.BLACK);
        this.orientation = ta.getInt(1, 0);
        ta.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Orientation 0 runs the gradient left to right across the width; any other value runs it
        // top to bottom across the height. REPEAT tiling only affects pixels outside the 0..w or
        // 0..h span.
        if (orientation == 0) {
            LinearGradient linearGradient = new LinearGradient(0, 0, w, 0, this.startColor, this.endColor, Shader.TileMode.REPEAT);
            // A shader on the text paint takes the place of the plain text color when drawing.
            getPaint().setShader(linearGradient);
        } else {
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, h, this.startColor, this.endColor, Shader.TileMode.REPEAT);
            getPaint().setShader(linearGradient);
        }
    }

    public final int getStartColor() {
        return this.startColor;
    }

    /**
     * The setters only store values. The shader is rebuilt only in onSizeChanged, so a new color
     * or orientation shows after the next size change.
     */
    public final void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public final int getEndColor() {
        return this.endColor;
    }

    public final void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}

/*
 * Draws a FrameLayout as a rounded card with a drop shadow and clips its children to the same
 * rounded outline. Colors, corner radius, shadow radius and offsets come from the ShadowLayout
 * styled attributes. onSizeChanged rebuilds the clip path and paints the card with its shadow into
 * an offscreen bitmap; onDraw copies that bitmap under the children, and dispatchDraw clips them
 * to the path.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;

public final class ShadowLayout extends FrameLayout {

    public Path path;
    /**
     * During construction shadowPaint is still null, so the setter only stores the value;
     * afterwards it recolors the paint, which reaches the bitmap only when onSizeChanged redraws
     * it.
     */
    public final void setBgColor(int value) {
        this.bgColor = value;
        Paint paint = shadowPaint;
        if (paint != null) {
            paint.setColor(value);
            invalidate();
        }
    }

    public int bgColor;

    /**
     * Same null rule as setBgColor; the shadow layer reuses the current radius and offsets.
     */
    public final void setShadowColor(int value) {
        this.shadowColor = value;
        Paint paint = shadowPaint;
        if (paint != null) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, value);
            invalidate();
        }
    }

    public int shadowColor;
    public RectF shadowRect;
    public RectF bitmapRect;
    public Paint shadowPaint;
    public Paint bitmapPaint;
    public Bitmap shadowBitmap;
    public final float cornerRadius;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public int width;
    public int height;


    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by raw index into the ShadowLayout styleable; missing colors fall
        // back to color_shadow and color_card_strong_bg, missing dimensions to 0.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0);
        int shadowColorRes = ta.getResourceId(2, R.color.color_shadow);
        int bgColorRes = ta.getResourceId(0, R.color.color_card_strong_bg);
        setShadowColor(ContextCompat.getColor(getContext(), shadowColorRes));
        setBgColor(ContextCompat.getColor(getContext(), bgColorRes));
        this.cornerRadius = ta.getDimension(1, 0.0F);
        this.shadowRadius = ta.getDimension(5, 0.0F);
        this.shadowDx = ta.getDimension(3, 0.0F);
        this.shadowDy = ta.getDimension(4, 0.0F);
        ta.recycle();

        // FrameLayout skips onDraw by default; clearing willNotDraw is what lets the shadow bitmap
        // be painted.
        this.setWillNotDraw(false);
        path = new Path();
        shadowRect = new RectF();
        bitmapRect = new RectF();
        shadowPaint = new Paint();
        bitmapPaint = new Paint();
        // The paint is built from the colors the setters stored above, now that the radius and
        // offsets are known.
        shadowPaint.setColor(this.bgColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(
                this.shadowRadius,
                this.shadowDx,
                this.shadowDy,
                this.shadowColor);
        bitmapPaint.setAntiAlias(true);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowBitmap != null) {
            // The bitmap has a shadowRadius margin on each side, so drawing it at minus that
            // radius puts the card rectangle on the view's own bounds.
            float left = -this.shadowRadius;
            float top = -this.shadowRadius;


            canvas.drawBitmap(shadowBitmap, left, top, this.bitmapPaint);
            Drawable background = this.getBackground();
            if (background != null)
                background.draw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shadow bitmap is larger than the view by the shadow radius on every side
        this.width = (int) (this.shadowRadius * 2.0F + (float) w);
        this.height = (int) (this.shadowRadius * 2.0F + (float) h);
        // Example: w=100, h=50, shadowRadius=10 gives a 120x70 bitmap with the card at
        // (10,10,110,60), which lands on (0,0,100,50) once drawn at (-10,-10).
        shadowRect.set(0.0F, 0.0F, (float) w, (float) h);
        bitmapRect.set(
                this.shadowRadius,
                this.shadowRadius,
                (float) w + this.shadowRadius,
                (float) h + this.shadowRadius
        );
        path.reset();
        path.addRoundRect(
                this.shadowRect,
                this.cornerRadius,
                this.cornerRadius,
                Path.Direction.CW
        );
        // A zero-sized view with no shadow radius would give an empty size, which createBitmap
        // rejects, so no bitmap is made and onDraw draws nothing extra.
        if (width > 0 && height > 0) {
            shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            if (shadowBitmap != null) {
                Canvas bitmapCanvas = new Canvas(shadowBitmap);

                bitmapCanvas.drawRoundRect(
                        this.bitmapRect,
                        this.cornerRadius,
                        this.cornerRadius,
                        shadowPaint
                );
            }

        }
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final int getShadowColor() {
        return shadowColor;
    }
}

/*
 * Clips its children to a rounded rectangle that is rebuilt on every size change. A positive
 * single radius applies to all four corners; otherwise each corner uses its own radius. Radii are
 * read from attributes only at construction, so field changes made later take effect only at the
 * next size change.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bianxie.bianxie.R;

public class CornersFrameLayout extends FrameLayout {
   public float bottomLeftRadius;
   public float bottomRightRadius;
   public final RectF bounds;
   public final Path clipPath;
   public float radius;
   public float topLeftRadius;
   public float topRightRadius;

   public CornersFrameLayout(Context context) {
      this(context, null);
   }

   public CornersFrameLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CornersFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.clipPath = new Path();
      this.bounds = new RectF();
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CornersFrameLayout);
      // Styleable indices are 2 for the uniform radius, 3 top-left, 4 top-right, 0 bottom-left and
      // 1 bottom-right, each defaulting to 0.
      this.radius = array.getDimension(2, 0.0F);
      this.topLeftRadius = array.getDimension(3, 0.0F);
      this.topRightRadius = array.getDimension(4, 0.0F);
      this.bottomLeftRadius = array.getDimension(0, 0.0F);
      this.bottomRightRadius = array.getDimension(1, 0.0F);
      array.recycle();
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
      // The clip covers only child drawing, since the layout's own background is drawn before
      // dispatchDraw.
      canvas.save();
      canvas.clipPath(this.clipPath);
      super.dispatchDraw(canvas);
      canvas.restore();
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.bounds.set(0.0F, 0.0F, (float) w, (float) h);
      this.clipPath.reset();
      float uniform = this.radius;
      // A zero or negative uniform radius falls through to the per-corner radii; if all four are
      // zero, the path is a plain rectangle.
      if (uniform > 0.0F) {
         this.clipPath.addRoundRect(this.bounds, uniform, uniform, Path.Direction.CW);
      } else {
         float topLeft = this.topLeftRadius;
         float topRight = this.topRightRadius;
         float bottomRight = this.bottomRightRadius;
         float bottomLeft = this.bottomLeftRadius;
         // The array holds x/y radius pairs in the order top-left, top-right, bottom-right,
         // bottom-left, which is the order addRoundRect expects.
         this.clipPath.addRoundRect(this.bounds, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
      }

   }
}

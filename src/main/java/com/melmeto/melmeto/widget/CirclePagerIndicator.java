/*
 * Draws a horizontal row of dots, one per item, filling the dot at currentItem with one color and
 * the rest with another. Setters store a value only when it differs; size and spacing changes
 * request a layout, while color, index and count changes only redraw. The defaults are 7 dp dots
 * spaced 11 dp apart. The row is centred across the view's width and sits at the top edge.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;

import app.network.ErrorUtils;

public final class CirclePagerIndicator extends View {
   public int circleSize;
   public int currentItem;
   public int currentItemColor;
   public int itemMargin;
   public int otherItemColor;
   /**
    * One paint serves every circle, and its color is set again before each circle is drawn.
    */
   public final Paint paint;
   public int totalItem;

   public CirclePagerIndicator(Context context) {
      this(context, null);
   }

   public CirclePagerIndicator(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CirclePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setCircleSize(ErrorUtils.dpToPx(this.getContext(), 7));
      this.setItemMargin(ErrorUtils.dpToPx(this.getContext(), 11));
      this.setCurrentItemColor(ContextCompat.getColor(this.getContext(), R.color.color_theme_bg));
      this.setOtherItemColor(ContextCompat.getColor(this.getContext(), R.color.color_line_bright));
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      this.paint = paint;
   }

   public final int getCircleSize() {
      return this.circleSize;
   }

   public final int getCurrentItem() {
      return this.currentItem;
   }

   public final int getCurrentItemColor() {
      return this.currentItemColor;
   }

   public final int getItemMargin() {
      return this.itemMargin;
   }

   public final int getOtherItemColor() {
      return this.otherItemColor;
   }

   public final int getTotalItem() {
      return this.totalItem;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int total = this.totalItem;
      int circlesWidth = this.circleSize * total;
      // Example: 3 items, 7 px circles and an 11 px margin give circlesWidth 21 and contentWidth 2
      // * 11 + 21 = 43.
      int contentWidth = (total - 1) * this.itemMargin + circlesWidth;
      // Centre of the first circle, with the whole row centred horizontally
      float startX = (float) this.getWidth() / 2.0F - (float) contentWidth / 2.0F + (float) this.circleSize / 2.0F;
      int count = this.totalItem;

      // Continuing the example with a 100 px wide view: startX = 50 - 21.5 + 3.5 = 32, so the
      // centres fall at 32, 50 and 68, each with cy 3.5.
      for (int i = 0; i < count; ++i) {
         int size = this.circleSize;
         float cx = (float) ((this.itemMargin + size) * i) + startX;
         float cy = (float) size / 2.0F;
         // A currentItem outside 0..totalItem-1 leaves every dot in the other color.
         if (i == this.currentItem) {
            this.paint.setColor(this.currentItemColor);
         } else {
            this.paint.setColor(this.otherItemColor);
         }

         canvas.drawCircle(cx, cy, (float) this.circleSize / 2.0F, this.paint);
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Integer.MIN_VALUE is AT_MOST mode, which is replaced by EXACTLY (1073741824) at circleSize
      // so the view is one dot tall; other height modes and the width pass through to default
      // measurement.
      if (MeasureSpec.getMode(heightMeasureSpec) == Integer.MIN_VALUE) {
         heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.circleSize, 1073741824);
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public final void setCircleSize(int circleSize) {
      if (this.circleSize != circleSize) {
         this.circleSize = circleSize;
         this.requestLayout();
      }

   }

   public final void setCurrentItem(int currentItem) {
      if (this.currentItem != currentItem) {
         this.currentItem = currentItem;
         this.invalidate();
      }

   }

   public final void setCurrentItemColor(int currentItemColor) {
      if (this.currentItemColor != currentItemColor) {
         this.currentItemColor = currentItemColor;
         this.invalidate();
      }

   }

   public final void setItemMargin(int itemMargin) {
      if (this.itemMargin != itemMargin) {
         this.itemMargin = itemMargin;
         this.requestLayout();
      }

   }

   public final void setOtherItemColor(int otherItemColor) {
      if (this.otherItemColor != otherItemColor) {
         this.otherItemColor = otherItemColor;
         this.invalidate();
      }

   }

   /**
    * A count change only redraws, because measurement does not depend on the count.
    */
   public final void setTotalItem(int totalItem) {
      if (this.totalItem != totalItem) {
         this.totalItem = totalItem;
         this.invalidate();
      }

   }
}

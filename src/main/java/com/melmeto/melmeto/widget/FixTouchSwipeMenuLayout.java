/*
 * Extends SwipeMenuLayout so that, in one state, a horizontal drag of at least the system touch
 * slop in one direction releases the parent's intercept block and ends this view's handling of the
 * event. The touch slop comes lazily from TouchSlopInitializer, and downX holds the raw x of the
 * last down event. Every other case goes straight to the superclass.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FixTouchSwipeMenuLayout extends SwipeMenuLayout {
   public float downX;
   public final Lazy<Integer> touchSlopLazy;

   public FixTouchSwipeMenuLayout(Context context) {
      super(context);
      this.touchSlopLazy = LazyKt.lazy(new TouchSlopInitializer(this));
   }

   public FixTouchSwipeMenuLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.touchSlopLazy = LazyKt.lazy(new TouchSlopInitializer(this));
   }

   public FixTouchSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.touchSlopLazy = LazyKt.lazy(new TouchSlopInitializer(this));
   }

   private final int getScaleTouchSlop() {
      return ((Number) this.touchSlopLazy.getValue()).intValue();
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      float rawX;
      float startX;
      // Tracking runs only when super.m is set and this layout is not the one returned by
      // getViewCache.
      if (super.m && !this.equals(SwipeMenuLayout.getViewCache())) {
         int action = event.getAction();
         // Action 0 (ACTION_DOWN) records the start x, and action 2 (ACTION_MOVE) checks the
         // distance travelled.
         if (action != 0) {
            if (action == 2) {
               rawX = event.getRawX();
               startX = this.downX;
               // Hand the gesture back to the parent when swiping away from the menu side
               if (super.p) {
                  // Example: with a 16 px slop and a down at 100, a move to 116 or more returns
                  // false when super.p is set; otherwise a move to 84 or less does. Smaller moves
                  // go to super.
                  if (rawX - startX >= (float) this.getScaleTouchSlop()) {
                     this.getParent().requestDisallowInterceptTouchEvent(false);
                     return false;
                  }
               } else if (startX - rawX >= (float) this.getScaleTouchSlop()) {
                  this.getParent().requestDisallowInterceptTouchEvent(false);
                  return false;
               }
            }
         } else {
            this.downX = event.getRawX();
         }
      }

      return super.dispatchTouchEvent(event);
   }
}

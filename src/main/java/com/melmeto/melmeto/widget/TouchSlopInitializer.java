/*
 * Supplies the system touch slop in pixels as the initializer of a FixTouchSwipeMenuLayout's Lazy,
 * so ViewConfiguration is queried once per layout, on first use.
 */
package com.melmeto.melmeto.widget;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TouchSlopInitializer extends Lambda<Integer> implements Function0<Integer> {
   public final FixTouchSwipeMenuLayout layout;

   public TouchSlopInitializer(FixTouchSwipeMenuLayout layout) {
      super(0);
      this.layout = layout;
   }

   @Override
   public final Integer invoke() {
      // The slop is scaled for the display of the layout's own context.
      return ViewConfiguration.get(this.layout.getContext()).getScaledTouchSlop();
   }
}

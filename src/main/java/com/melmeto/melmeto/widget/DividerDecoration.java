/*
 * Reserves half a dip below each RecyclerView row and paints a strip of that height across the
 * bottom of each child's decorated bounds, using a paint that is built once on first draw.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.sequences.Sequence;

import util.DisplayUtils;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    public final SettingMenuPopupWindow window;
    /**
     * Holds the Paint from DividerPaintFactory; it is created on the first getValue call in
     * onDraw.
     */
    public final Lazy paintLazy;

    public DividerDecoration(SettingMenuPopupWindow window) {
        this.window = window;
        paintLazy = LazyKt.lazy(new DividerPaintFactory(window));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset makes room below each item, so the strip drawn in onDraw covers that gap
        // instead of the row's content.
        outRect.bottom = DisplayUtils.dp2px(window.context, 0.5);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        Sequence<View> viewIterator = ViewGroupKt.getChildren(parent);
        SettingMenuPopupWindow window = this.window;
        // Draw a thin divider along the bottom edge of every child
        for (Iterator<View> iterator = viewIterator.iterator(); iterator.hasNext(); ) {
            View view = iterator.next();
            Rect rect = new Rect();
            // These bounds include decorations and margins, so their bottom is the bottom of the
            // reserved gap.
            parent.getDecoratedBoundsWithMargins(view, rect);
            c.drawRect(
                    rect.left,
                    rect.bottom - DisplayUtils.dp2px(window.context, 0.5),
                    rect.right,
                    rect.bottom,
                    (Paint) paintLazy.getValue()
            );
        }
    }
}

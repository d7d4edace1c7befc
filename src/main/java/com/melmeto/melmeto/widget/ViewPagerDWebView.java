/*
 * Shares drags between this web view and a swiping parent: a press claims the touch stream, and a
 * horizontal move past the touch slop goes back to the parent only after onOverScrolled reported a
 * horizontal clamp. Once the gesture counts as dragging, it is no longer released.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melmeto.melmeto.widget.dsbridge.DWebView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ViewPagerDWebView extends DWebView {

    public ViewPagerDWebView(Context context) {
        super(context);
    }

    public ViewPagerDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Lazy touchSlopLazy = LazyKt.lazy(new TouchSlopProvider(this));

    public float downX;

    public float downY;

    public boolean dragging;

    public boolean overScrolledX;

    private int getTouchSlop() {
        return ((Number) touchSlopLazy.getValue()).intValue();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                // Stops the parent from intercepting, so the page keeps the gesture unless the
                // move check later releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX);
                float dy = Math.abs(y - downY);
                // Hand horizontal swipes back to the parent once the page hit its horizontal edge
                if (!dragging && dx > dy && dx > getTouchSlop() && overScrolledX)
                    getParent().requestDisallowInterceptTouchEvent(false);

                // dragging latches for the gesture; a vertical move, or any move once clamped,
                // sets it and blocks a later handoff.
                if ((dx > getTouchSlop() || dy > getTouchSlop()) && (dy > dx || overScrolledX))
                    dragging = true;

                break;
        }

        return super.dispatchTouchEvent(ev);

    }

    @Override
    public final void onOverScrolled(int x, int y, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(x, y, clampedX, clampedY);
        // Records whether the last scroll hit the left or right edge, read by the next move event.
        this.overScrolledX = clampedX;
    }
}

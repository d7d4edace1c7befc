package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for SwipeDelMenuLayout's com.mcxtzhang.swipemenulib.SwipeMenuLayout (not served by any
 * registry). Written from its callers (FixTouchSwipeMenuLayout, AssistantAdapter, ClickDispatcher):
 * a row whose first child is the content and whose other children form a menu beside it, revealed
 * by a horizontal drag; at most one row is open at a time (getViewCache()).
 * m: swiping is enabled; p: the menu is on the right and opens with a leftward drag.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout viewCache;

    protected boolean m = true;
    protected boolean p = true;

    private final int touchSlop;
    private int menuWidth;
    private float lastX;
    private float downX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    public void setSwipeEnable(boolean enable) {
        m = enable;
        if (!enable) {
            close();
        }
    }

    /** Closes the menu at once. */
    public void close() {
        scrollTo(0, 0);
        if (viewCache == this) {
            viewCache = null;
        }
    }

    private void open() {
        // Jumps straight to the open position with scrollTo, whereas the library's SwipeMenuLayout
        // animates the menu sliding open.
        scrollTo(p ? menuWidth : -menuWidth, 0);
        if (viewCache != null && viewCache != this) {
            viewCache.close();
        }
        viewCache = this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int right = r - l;
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(0, 0, w, height);
            } else if (p) {
                child.layout(right, 0, right + w, height);
                right += w;
            } else {
                child.layout(left - w, 0, left, height);
                left -= w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!m) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                dragging = false;
                if (viewCache != null && viewCache != this) {
                    viewCache.close();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!m) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getRawX();
                int target = getScrollX() + (int) (lastX - x);
                int min = p ? 0 : -menuWidth;
                int max = p ? menuWidth : 0;
                scrollTo(Math.max(min, Math.min(max, target)), 0);
                lastX = x;
                dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Here only the halfway mark decides between open and closed; the library's
                    // SwipeMenuLayout also weighs the release speed, so a quick fling opens or
                    // closes the menu whatever the distance dragged.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        open();
                    } else {
                        close();
                    }
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewCache == this) {
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }
}

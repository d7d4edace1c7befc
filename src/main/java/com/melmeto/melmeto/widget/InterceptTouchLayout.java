/*
 * Frame layout that, on every touch event it receives, tells its parent chain not to intercept
 * touches before dispatching normally. An enclosing scrolling container therefore cannot take over
 * a gesture that starts inside it, while the children still receive the events as usual.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InterceptTouchLayout extends FrameLayout {

    public InterceptTouchLayout(@NonNull Context context) {
        super(context);
    }

    public InterceptTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is called on each event, not only on down, because the framework clears the
        // disallow flag when a new gesture starts.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}

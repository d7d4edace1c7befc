/*
 * Edit text that, on every touch event, asks its parents not to intercept touches before normal
 * dispatch. An enclosing scrolling container then does not take the drag, and the field can scroll
 * its own content instead.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public final class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(@NonNull Context context) {
        super(context);
    }

    public ScrollEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        // Repeated on each event because the disallow flag is cleared when a new gesture begins.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}

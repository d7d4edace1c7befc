/*
 * Sets its top padding to the platform status bar height, looked up by the system dimen resource
 * name, while keeping the other paddings from the attributes.
 */
package com.melmeto.melmeto.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class StatusBarPaddingLayout extends FrameLayout {

    public StatusBarPaddingLayout(Context context) {
        this(context, null);
    }

    public StatusBarPaddingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarPaddingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int statusHeight = 0;
        @SuppressLint({"DiscouragedApi", "InternalInsetResource"}) int statusResId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        // An id of 0 means the resource was not found, leaving the top padding at 0.
        if (statusResId > 0) {
            statusHeight = getResources().getDimensionPixelSize(statusResId);
        }
        setPadding(getPaddingLeft(), statusHeight, getPaddingRight(), getPaddingBottom());
    }
}

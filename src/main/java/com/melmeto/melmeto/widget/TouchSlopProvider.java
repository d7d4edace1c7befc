/*
 * Lazily yields the scaled touch slop for the web view's context, boxed as an Integer, for
 * ViewPagerDWebView to compare against finger travel.
 */
package com.melmeto.melmeto.widget;

import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TouchSlopProvider extends Lambda implements Function0 {

    public final ViewPagerDWebView viewPager;

    public TouchSlopProvider(ViewPagerDWebView viewPager) {
        super(0);
        this.viewPager = viewPager;
    }

    @Override
    public final Object invoke() {
        return ViewConfiguration.get(viewPager.getContext()).getScaledTouchSlop();
    }
}

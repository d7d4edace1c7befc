/*
 * Factory passed to v_2.H for LetterIndexView's touch rectangle; invoke returns a new empty RectF,
 * which onMeasure later fills in place.
 */
package com.melmeto.melmeto.widget;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterceptRectFactory extends Lambda implements Function0 {

    public static final InterceptRectFactory INSTANCE = new InterceptRectFactory();

    public InterceptRectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RectF();
    }
}

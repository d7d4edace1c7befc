/*
 * Factory passed to v_2.H for LetterIndexView's touch rectangle; invoke returns a new empty RectF,
 * which onMeasure later fills in place.
 */
package com.melmeto.melmeto.widget;

import android.graphics.RectF;

import hb.k_2;

import gb.a_2;

public final class InterceptRectFactory extends k_2 implements a_2 {

    public static final InterceptRectFactory INSTANCE = new InterceptRectFactory();

    public InterceptRectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RectF();
    }
}

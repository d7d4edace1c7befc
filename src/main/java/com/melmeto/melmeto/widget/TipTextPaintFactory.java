/*
 * Factory whose invoke returns a new anti-aliased paint for the letter inside LetterIndexView's
 * tip bubble; the view sets its size, alignment and color.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import hb.k_2;

import gb.a_2;

public final class TipTextPaintFactory extends k_2 implements a_2 {

    public static final TipTextPaintFactory INSTANCE = new TipTextPaintFactory();

    public TipTextPaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint(1);
    }
}

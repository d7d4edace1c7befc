/*
 * Factory passed to v_2.H whose invoke builds the anti-aliased paint (flag 1) that LetterIndexView
 * uses for the selected letter's background circle.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import hb.k_2;

import gb.a_2;

public final class SelectBgPaintFactory extends k_2 implements a_2 {

    public static final SelectBgPaintFactory INSTANCE = new SelectBgPaintFactory();

    public SelectBgPaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint(1);
    }
}

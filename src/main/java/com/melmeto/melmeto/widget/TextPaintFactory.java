/*
 * Factory whose invoke returns a new anti-aliased paint (flag 1) for LetterIndexView's letters;
 * the view sets its size, alignment and color.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import hb.k_2;

import gb.a_2;

public final class TextPaintFactory extends k_2 implements a_2 {

    public static final TextPaintFactory INSTANCE = new TextPaintFactory();

    public TextPaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint(1);
    }
}

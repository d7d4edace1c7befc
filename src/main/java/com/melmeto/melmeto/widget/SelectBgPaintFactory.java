/*
 * Factory passed to v_2.H whose invoke builds the anti-aliased paint (flag 1) that LetterIndexView
 * uses for the selected letter's background circle.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectBgPaintFactory extends Lambda implements Function0 {

    public static final SelectBgPaintFactory INSTANCE = new SelectBgPaintFactory();

    public SelectBgPaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint(1);
    }
}

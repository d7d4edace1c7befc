/*
 * Factory whose invoke returns a new anti-aliased paint for the letter inside LetterIndexView's
 * tip bubble; the view sets its size, alignment and color.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TipTextPaintFactory extends Lambda implements Function0 {

    public static final TipTextPaintFactory INSTANCE = new TipTextPaintFactory();

    public TipTextPaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint(1);
    }
}

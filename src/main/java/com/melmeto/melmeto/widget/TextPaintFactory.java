/*
 * Factory whose invoke returns a new anti-aliased paint (flag 1) for LetterIndexView's letters;
 * the view sets its size, alignment and color.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextPaintFactory extends Lambda implements Function0 {

    public static final TextPaintFactory INSTANCE = new TextPaintFactory();

    public TextPaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint(1);
    }
}

/*
 * Factory whose invoke builds the anti-aliased paint for RecordWaveView's bars; color −1 is opaque
 * white as an ARGB int.
 */
package com.melmeto.melmeto.widget;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WavePaintFactory extends Lambda implements Function0 {

    public static final WavePaintFactory INSTANCE = new WavePaintFactory();

    public WavePaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint(1);

        paint.setColor(-1);
        return paint;
    }
}

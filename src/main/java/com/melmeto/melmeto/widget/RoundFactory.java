/*
 * Factory for RecordWaveView's bar corner radius. invoke returns ErrorUtils.dp of 2 boxed as a
 * Float, which getRound reads back with floatValue.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;

import app.network.ErrorUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoundFactory extends Lambda implements Function0 {
    public final RecordWaveView view;

    public RoundFactory(RecordWaveView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Context context = this.view.getContext();
        return Float.valueOf((float)ErrorUtils.dp(context, Integer.valueOf(2)));
    }
}

/*
 * Factory for RecordWaveView's bar width. invoke reads the owning view's context and returns
 * ErrorUtils.dp of 4; the view also uses twice this width as the bar spacing.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;

import app.network.ErrorUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LineWidthFactory extends Lambda implements Function0 {
    public final RecordWaveView view;

    public LineWidthFactory(RecordWaveView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Context context = this.view.getContext();
        return ErrorUtils.dp(context, Integer.valueOf(4));
    }
}

/*
 * Factory for RecordWaveView's bar width. invoke reads the owning view's context and returns
 * ErrorUtils.dp of 4; the view also uses twice this width as the bar spacing.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;

import hb.k_2;

import gb.a_2;

import app.network.ErrorUtils;

public final class LineWidthFactory extends k_2 implements a_2 {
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

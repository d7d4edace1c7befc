/*
 * Factory for LetterIndexView's selection circle radius. invoke reads the owning view's context
 * and returns ErrorUtils.dp of 6, which getSelectBgRadius converts to int.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;

import hb.k_2;

import gb.a_2;

import app.network.ErrorUtils;

public final class SelectBgRadiusFactory extends k_2 implements a_2 {
    public final LetterIndexView view;

    public SelectBgRadiusFactory(LetterIndexView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Context context = this.view.getContext();
        return ErrorUtils.dp(context, 6.0F);
    }
}

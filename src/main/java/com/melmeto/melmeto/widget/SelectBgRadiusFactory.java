/*
 * Factory for LetterIndexView's selection circle radius. invoke reads the owning view's context
 * and returns ErrorUtils.dp of 6, which getSelectBgRadius converts to int.
 */
package com.melmeto.melmeto.widget;

import android.content.Context;

import app.network.ErrorUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectBgRadiusFactory extends Lambda implements Function0 {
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

/*
 * Supplies the activity's default ViewModelProvider factory to ViewModelLazy; it is evaluated on
 * first view-model access rather than when BindActivity's constructor builds the lazy.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}

/*
 * Supplies the given activity's default ViewModelProvider.Factory when invoked, serving as the
 * factory producer for FeedbackActivity's ViewModelLazy.
 */
package com.melmeto.melmeto.setting.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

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
        // Fetched only when invoked, so the factory comes from the activity at the time the view
        // model is created.
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}

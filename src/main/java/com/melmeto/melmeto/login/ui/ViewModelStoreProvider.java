/*
 * Supplies the activity's ViewModelStore to ViewModelLazy; the view model lives in that store, so
 * it survives configuration changes until the activity finishes.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getViewModelStore();
    }
}

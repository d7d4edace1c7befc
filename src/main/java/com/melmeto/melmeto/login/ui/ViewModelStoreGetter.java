/*
 * Returns the activity's ViewModelStore when invoke() runs. LoginActivity's ViewModelLazy reads it
 * on first access, so the view model is kept in that activity's store.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.NoArgFunction;
import runtime.FunctionBase;

public final class ViewModelStoreGetter extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}

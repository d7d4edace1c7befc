/*
 * Returns the activity's ViewModelStore when invoke() runs. LoginPwdActivity's ViewModelLazy reads
 * it on first access, so that screen's LoginViewModel is kept in its own store.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.NoArgFunction;
import runtime.FunctionBase;

public final class PwdViewModelStoreGetter extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public PwdViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}

/*
 * Supplies the activity's default ViewModelProvider.Factory when invoke() runs. LoginPwdActivity
 * passes it to its ViewModelLazy, so the factory is read only when that screen first asks for its
 * LoginViewModel.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.NoArgFunction;
import runtime.FunctionBase;

public final class PwdViewModelFactoryGetter extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public PwdViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}

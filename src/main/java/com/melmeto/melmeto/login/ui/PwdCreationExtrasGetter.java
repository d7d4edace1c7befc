/*
 * Returns the activity's default CreationExtras when invoke() runs. LoginPwdActivity's
 * ViewModelLazy hands them to the factory when it first builds that screen's LoginViewModel.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import functions.NoArgFunction;
import runtime.FunctionBase;

public final class PwdCreationExtrasGetter extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public PwdCreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}

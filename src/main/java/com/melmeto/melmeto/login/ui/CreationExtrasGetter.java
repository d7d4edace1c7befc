/*
 * Returns the activity's default CreationExtras when invoke() runs. LoginActivity's ViewModelLazy
 * passes them to the factory when it first creates the LoginViewModel, so creation stays tied to
 * this activity.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import functions.NoArgFunction;
import runtime.FunctionBase;

public final class CreationExtrasGetter extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public CreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}

/*
 * Supplies this ComponentActivity's default ViewModelProvider.Factory each time invoke() runs.
 * LoginActivity hands it to ViewModelLazy as the factory source, so the factory is fetched only
 * when the view model is first needed.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.NoArgFunction;
import runtime.FunctionBase;

public final class DefaultViewModelFactoryGetter extends FunctionBase implements NoArgFunction {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}

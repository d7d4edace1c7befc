/*
 * Returns the default ViewModelProvider.Factory of the ComponentActivity it holds when invoked;
 * RegisterSetPwdActivity's ViewModelLazy uses it only when its store has no LoginViewModel yet.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterSetPwdActivity$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;
    
    public RegisterSetPwdActivity$ViewModelFactoryProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }
    
    @Override
    public final Object invoke() {
        // The factory is fetched on every invoke instead of being stored.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}

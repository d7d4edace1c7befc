/*
 * Returns the default CreationExtras of the ComponentActivity it holds each time it is invoked;
 * RegisterSetPwdActivity gives it to ViewModelLazy as the creation extras for LoginViewModel.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterSetPwdActivity$CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;
    
    public RegisterSetPwdActivity$CreationExtrasProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }
    
    @Override
    public final Object invoke() {
        // Looked up at each invoke, so the extras reflect the activity at call time, not at
        // construction.
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}

/*
 * Returns the default CreationExtras of the ComponentActivity it holds each time it is invoked;
 * RegisterActivity gives it to ViewModelLazy as the source of creation extras for LoginViewModel.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterActivity$CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;
    
    public RegisterActivity$CreationExtrasProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }
    
    @Override
    public final Object invoke() {
        // The extras are fetched on every invoke, not captured at construction, so they reflect
        // the activity at the moment of the call.
        CreationExtras defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}

/*
 * Returns, when invoked, the ViewModelStore of the ComponentActivity it holds, so
 * RegisterSetPwdActivity's LoginViewModel lives in that activity's store and survives
 * configuration changes.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterSetPwdActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;
    
    public RegisterSetPwdActivity$ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }
    
    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        return viewModelStore;
    }
}

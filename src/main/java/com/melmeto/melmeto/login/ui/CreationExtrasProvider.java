/*
 * Supplies the activity's default creation extras to ViewModelLazy, which calls this only when the
 * view model is first created, so the extras are read then and not in BindActivity's constructor.
 */
package com.melmeto.melmeto.login.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}

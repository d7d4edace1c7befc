/*
 * Supplies the given activity's default ViewModel creation extras on demand, serving as the extras
 * producer that FeedbackActivity hands to its ViewModelLazy.
 */
package com.melmeto.melmeto.setting.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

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
        // Read at each invoke rather than captured in the constructor, so the extras come from the
        // activity as it is when the view model is created.
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}

package com.melmeto.melmeto.create.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import hb.k_2;

/**
 * Uses the activity's own store, so the view model survives configuration changes and is cleared
 * with the activity.
 */
public final class ViewModelStoreProvider extends k_2 implements gb.a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}

package com.melmeto.melmeto.create.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import hb.k_2;

/**
 * Hands the activity's default factory to ViewModelLazy when getViewModel() first needs a
 * CreateViewModel.
 */
public final class ViewModelFactoryProvider extends k_2 implements gb.a_2 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}

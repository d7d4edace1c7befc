package com.melmeto.melmeto;

import gb.a_2;

import hb.k_2;

/**
 * Each invocation returns the application context from MelmeToApplication.holder.
 */
public final class ContextProvider extends k_2 implements a_2 {
    public static final ContextProvider instance = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MelmeToApplication.holder.getAppContext();
    }
}

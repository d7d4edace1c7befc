package com.melmeto.melmeto.db;

import android.os.Handler;
import android.os.Looper;

import gb.a_2;

import hb.k_2;

/**
 * Creates a Handler bound to the main looper, so posted work runs on the UI thread.
 */
public final class MainHandlerProvider extends k_2 implements a_2 {
    public static final MainHandlerProvider INSTANCE=new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

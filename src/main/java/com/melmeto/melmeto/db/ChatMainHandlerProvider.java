package com.melmeto.melmeto.db;

import android.os.Handler;
import android.os.Looper;

import gb.a_2;

import hb.k_2;

/**
 * Creates a Handler on the main looper, so posted results reach the UI thread.
 */
public final class ChatMainHandlerProvider extends k_2 implements a_2 {
    public static final ChatMainHandlerProvider INSTANCE=new ChatMainHandlerProvider();

    public ChatMainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

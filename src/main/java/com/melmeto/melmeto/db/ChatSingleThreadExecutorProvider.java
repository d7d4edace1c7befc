package com.melmeto.melmeto.db;

import gb.a_2;

import hb.k_2;

import java.util.concurrent.Executors;

/**
 * Creates a single-thread executor. Chat tasks never overlap and never wait behind assistant
 * tasks.
 */
public final class ChatSingleThreadExecutorProvider extends k_2 implements a_2 {
    public static final ChatSingleThreadExecutorProvider INSTANCE=new ChatSingleThreadExecutorProvider();

    public ChatSingleThreadExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}

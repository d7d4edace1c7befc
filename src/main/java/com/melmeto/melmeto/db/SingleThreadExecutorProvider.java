package com.melmeto.melmeto.db;

import gb.a_2;

import hb.k_2;

import java.util.concurrent.Executors;

/**
 * Creates a single-thread executor. Tasks run in submission order and never concurrently.
 */
public final class SingleThreadExecutorProvider extends k_2 implements a_2 {
    public static final SingleThreadExecutorProvider INSTANCE=new SingleThreadExecutorProvider();

    public SingleThreadExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}

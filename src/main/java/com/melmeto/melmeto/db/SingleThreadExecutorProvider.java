package com.melmeto.melmeto.db;

import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a single-thread executor. Tasks run in submission order and never concurrently.
 */
public final class SingleThreadExecutorProvider extends Lambda implements Function0 {
    public static final SingleThreadExecutorProvider INSTANCE=new SingleThreadExecutorProvider();

    public SingleThreadExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}

/*
 * Creates a fresh single-thread executor on each call, so it yields one shared executor only when
 * invoked through DatabaseProvider's lazy.
 */
package com.melmeto.melmeto.db;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.Executors;

public final class DbExecutorSupplier extends Lambda implements Function0 {

    public static final DbExecutorSupplier INSTANCE = new DbExecutorSupplier();

    public DbExecutorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}

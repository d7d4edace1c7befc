/*
 * Holds process-wide lazies for the VIP info DAO, a single-thread executor and a main-looper
 * handler, each built by its supplier singleton on first getValue. LazyKt.lazy defaults to
 * synchronized initialization, so concurrent first calls still create one instance.
 */
package com.melmeto.melmeto.db;

import app.dao.VipInfoDao;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatabaseProvider {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public static final Lazy database$delegate =
            LazyKt.lazy(DatabaseSupplier.INSTANCE);
    public static final Lazy executor$delegate =
            LazyKt.lazy(DbExecutorSupplier.INSTANCE);
    public static final Lazy mainHandler$delegate =
            LazyKt.lazy(DbMainHandlerSupplier.INSTANCE);
    /** The executor as Kotlin callers read it ({@code DatabaseProvider.executor.value}). */
    @SuppressWarnings("unchecked")
    public static final Lazy<java.util.concurrent.ExecutorService> executor = executor$delegate;

    public static final VipInfoDao getDatabase() {
        return (VipInfoDao) database$delegate.getValue();
    }
}

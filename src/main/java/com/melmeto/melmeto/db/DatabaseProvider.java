package com.melmeto.melmeto.db;

import app.dao.VipInfoDao;

import hb.v_2;

import va.i_2;

/**
 * Holds the shared VipInfoDao, a single-thread executor and a main-thread handler, each read
 * through getValue on its delegate.
 */
public final class DatabaseProvider {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public static final i_2 database$delegate =
            (i_2)
                    v_2.H(DatabaseSupplier.INSTANCE);
    public static final i_2 executor$delegate =
            (i_2)
                    v_2.H(DbExecutorSupplier.INSTANCE);
    public static final i_2 mainHandler$delegate =
            (i_2)
                    v_2.H(DbMainHandlerSupplier.INSTANCE);
    /** The executor as Kotlin callers read it ({@code DatabaseProvider.executor.value}). */
    @SuppressWarnings("unchecked")
    public static final i_2<java.util.concurrent.ExecutorService> executor = executor$delegate;

    /**
     * The cast holds because DatabaseSupplier returns RoomDB's vipInfoDao().
     */
    public static final VipInfoDao getDatabase() {
        return (VipInfoDao) database$delegate.getValue();
    }
}

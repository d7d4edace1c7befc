/*
 * Builds the value behind DatabaseProvider's database lazy: the VipInfoDao of the RoomDB companion
 * instance, fetched once on the first getDatabase call.
 */
package com.melmeto.melmeto.db;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DatabaseSupplier extends Lambda implements Function0 {

    public static final DatabaseSupplier INSTANCE = new DatabaseSupplier();

    public DatabaseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RoomDB.companion.getInstance().vipInfoDao();
    }
}

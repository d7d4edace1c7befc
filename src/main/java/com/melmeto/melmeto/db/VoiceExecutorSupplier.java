/*
 * Creates a new single-thread executor for VoiceDbProvider's lazy, a different object from
 * DatabaseProvider's, so voice jobs do not queue behind VIP database jobs.
 */
package com.melmeto.melmeto.db;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.Executors;

public final class VoiceExecutorSupplier extends Lambda implements Function0 {

    public static final VoiceExecutorSupplier INSTANCE = new VoiceExecutorSupplier();

    public VoiceExecutorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}

/*
 * Creates the main-looper Handler behind VoiceDbProvider's mainHandler lazy, a second handler
 * distinct from DatabaseProvider's, though both post to the main thread.
 */
package com.melmeto.melmeto.db;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VoiceMainHandlerSupplier extends Lambda implements Function0 {

    public static final VoiceMainHandlerSupplier INSTANCE = new VoiceMainHandlerSupplier();

    public VoiceMainHandlerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

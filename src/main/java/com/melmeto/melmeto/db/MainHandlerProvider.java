/*
 * Creates a Handler tied to the main looper so posted work runs on the UI thread;
 * AssistantDbExecutor keeps it lazily, building it at most once.
 */
package com.melmeto.melmeto.db;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE=new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

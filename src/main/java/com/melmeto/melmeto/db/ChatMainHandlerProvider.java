/*
 * Builds a Handler bound to the main looper, so work posted to it runs on the UI thread;
 * ChatDbExecutor holds it in a lazy value, creating it at most once.
 */
package com.melmeto.melmeto.db;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatMainHandlerProvider extends Lambda implements Function0 {
    public static final ChatMainHandlerProvider INSTANCE=new ChatMainHandlerProvider();

    public ChatMainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}

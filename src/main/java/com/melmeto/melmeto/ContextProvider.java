/*
 * Gives AppConfigManager's lazy context holder its value: a no-argument Kotlin function whose one
 * shared instance is passed to LazyKt.lazy.
 */
package com.melmeto.melmeto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invocation returns the application context from MelmeToApplication.holder.
 */
public final class ContextProvider extends Lambda implements Function0 {
    public static final ContextProvider instance = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MelmeToApplication.holder.getAppContext();
    }
}

/*
 * Supplies the initializer that VoiceViewModel passes to LazyKt.lazy, so the audio player is built
 * once, from the application context, on first access.
 */
package com.melmeto.melmeto.cognition.viewmodel;

import com.melmeto.melmeto.AppConfigManager;

import app.melmeto.tasks.AudioFocusPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EngineFactory extends Lambda implements Function0 {
    public static final EngineFactory INSTANCE = new EngineFactory();

    public EngineFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AudioFocusPlayer(AppConfigManager.Companion.getAppContext());
    }
}

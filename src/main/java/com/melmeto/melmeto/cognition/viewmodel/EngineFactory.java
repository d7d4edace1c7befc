package com.melmeto.melmeto.cognition.viewmodel;

import com.melmeto.melmeto.AppConfigManager;

import app.melmeto.tasks.AudioFocusPlayer;

import hb.k_2;

/**
 * Lazy initializer for the playback engine. Each invoke builds a new AudioFocusPlayer from the
 * application context.
 */
public final class EngineFactory extends k_2 implements gb.a_2 {
    public static final EngineFactory INSTANCE = new EngineFactory();

    public EngineFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AudioFocusPlayer(AppConfigManager.Companion.getAppContext());
    }
}

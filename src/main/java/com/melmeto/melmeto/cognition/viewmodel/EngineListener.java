/*
 * Maps player callbacks onto VoiceViewModel states: a ready player means ANSWERING, a player error
 * means FAILED with the error attached, and a stop returns to INIT.
 */
package com.melmeto.melmeto.cognition.viewmodel;

import com.melmeto.melmeto.bean.VoiceStateEnum;

import app.melmeto.tasks.AudioFocusPlayer;

import com.google.android.exoplayer2.PlaybackException;

public final class EngineListener implements AudioFocusPlayer.PlaybackListener {
    public final VoiceViewModel viewModel;

    public EngineListener(VoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReady() {
        viewModel.updateState(VoiceStateEnum.ANSWERING, null);
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        error.printStackTrace();
        viewModel.updateState(VoiceStateEnum.FAILED, error);
    }

    @Override
    public void onStop() {
        // A stop that follows a pause keeps the PAUSE state, so a paused session is not reset to
        // INIT.
        if (viewModel.getCurrentState() != VoiceStateEnum.PAUSE) {
            viewModel.updateState(VoiceStateEnum.INIT, null);
        }
    }
}

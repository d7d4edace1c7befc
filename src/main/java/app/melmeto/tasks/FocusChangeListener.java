package app.melmeto.tasks;

import android.media.AudioManager;

/**
 * Audio focus listener of the voice reply player: when another app takes focus for good, the
 * reply stops.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusPlayer player;

    public FocusChangeListener(AudioFocusPlayer player) {
        this.player = player;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            player.stop();
        }
    }
}

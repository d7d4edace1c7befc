/*
 * Once the video is prepared, hides the dialog's loading overlay and starts playback.
 */
package app.subscribe.dialog;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoDialog owner;

    public VideoPreparedListener(VideoDialog videoDialog) {
        this.owner = videoDialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoDialog videoDialog = this.owner;
        // INVISIBLE keeps the overlay's space in the layout, unlike GONE.
        videoDialog.getBinding().loadingBinding.rootView.setVisibility(View.INVISIBLE);
        videoDialog.getBinding().videoView.start();
    }
}

/*
 * Turns any playback failure into a network-error toast and closes the video dialog.
 */
package app.subscribe.dialog;

import android.media.MediaPlayer;
import android.util.Log;

import com.bianxie.bianxie.R;

import hb.KotlinUtils;

import toast.ToastUtils;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoDialog owner;

    public VideoErrorListener(VideoDialog videoDialog) {
        this.owner = videoDialog;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // The two MediaPlayer codes are logged together as "i,i2".
        String str = i + "," + i2;
        Log.w(KotlinUtils.getTag(), "" + str);
        VideoDialog videoDialog = this.owner;
        String string = videoDialog.getContext().getString(R.string.network_error);
        ToastUtils.showToast(string);
        videoDialog.dismiss();
        // Returning true marks the error handled, so MediaPlayer does not also call its completion
        // listener.
        return true;
    }
}

package recorder;

import android.media.MediaRecorder;

/**
 * Stops the recorder when MediaRecorder reports that the maximum duration was reached.
 */
public final class RecordInfoListener implements MediaRecorder.OnInfoListener {
    public final AudioRecorder recorder;

    public RecordInfoListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            recorder.stop();
        }
    }
}

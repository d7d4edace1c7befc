package recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import audio.SilentException;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The voice chat's recorder on android.media.MediaRecorder. The record-permission callback sets it
 * up and starts it (AAC in MPEG-4, mono, 8000 Hz, 60 s at most) and posts the 50 ms progress tick
 * on {@link #handler}; {@link #stop()} ends a recording and hands the file to the callback.
 */
public final class AudioRecorder {
    public final AtomicBoolean recording = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public MediaRecorder mediaRecorder;
    public File outputFile;
    public long startTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RecorderCallback callback;

    public AudioRecorder(RecorderCallback callback) {
        this.callback = callback;
    }

    /**
     * Stops and resets the MediaRecorder and reports the file unless the recording was cancelled;
     * a recording that holds no data is reported as a {@link SilentException}. Does nothing when
     * not recording.
     */
    public void stop() {
        if (!recording.getAndSet(false)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        MediaRecorder recorder = mediaRecorder;
        boolean stopped = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stop() right after start() throws when no data was written; the recording then
                // counts as silent and no file is reported.
                stopped = false;
            }
            recorder.reset();
        }
        if (!cancelled.get() && callback != null) {
            if (stopped) {
                callback.onFinish(outputFile);
            } else {
                callback.onError(new SilentException());
            }
        }
    }
}

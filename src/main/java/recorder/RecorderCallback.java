package recorder;

import java.io.File;

import recording.RecordException;

/**
 * What the voice recorder reports: start, failure, a progress tick every 50 ms with the duration
 * so far and MediaRecorder's peak amplitude since the last tick, and the finished file.
 */
public interface RecorderCallback {
    void onStart();

    void onError(RecordException error);

    void onProgress(long duration, int amplitude);

    void onFinish(File output);
}

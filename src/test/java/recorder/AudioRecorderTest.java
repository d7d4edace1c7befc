/*
 * Robolectric tests check when AudioRecorder reports a finished recording. They set its fields
 * directly to reach a recording state: outputFile, a started MediaRecorder, startTime, and the
 * recording and cancelled flags. The callback only collects the files passed to onFinish, so each
 * test counts reports through that list. Stopping twice, stopping a cancelled recording, stopping
 * with nothing recorded, and the info codes seen by RecordInfoListener are each checked against
 * that count and the recording flag.
 */
package recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.media.MediaRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import recording.RecordException;

/**
 * The voice recorder's stop rules. The app class is not in the build yet, so the plain Application
 * runs. The recording is started the way the record-permission callback starts it (the microphone
 * is Robolectric's MediaRecorder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioRecorderTest {
    /**
     * Each onFinish call adds one file, so the list's size is the number of reports.
     */
    private final List<File> finished = new ArrayList<>();
    private AudioRecorder recorder;
    private File output;

    @Before
    public void setUp() throws Exception {
        recorder = new AudioRecorder(new RecorderCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(RecordException error) {
            }

            @Override
            public void onProgress(long duration, int amplitude) {
            }

            @Override
            public void onFinish(File file) {
                finished.add(file);
            }
        });
        // Each test gets its own temp file, so assertSame can compare the reported file with this
        // one.
        output = File.createTempFile("voice", ".mp3");
    }

    private void startRecording() throws Exception {
        recorder.outputFile = output;
        // The setters run in the order MediaRecorder requires: source, format, encoder, output
        // file, prepare, then start.
        recorder.mediaRecorder = new MediaRecorder();
        recorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 60000 ms, a 60-second limit after which MediaRecorder reports MAX_DURATION_REACHED.
        recorder.mediaRecorder.setMaxDuration(60000);
        recorder.mediaRecorder.setOutputFile(output.getAbsolutePath());
        recorder.mediaRecorder.setOnInfoListener(new RecordInfoListener(recorder));
        recorder.mediaRecorder.prepare();
        recorder.mediaRecorder.start();
        recorder.startTime = System.currentTimeMillis();
        // The flags are set only after start succeeds, so stop sees an active recording.
        recorder.recording.set(true);
        recorder.cancelled.set(false);
    }

    @Test
    public void stopHandsTheRecordingToTheCallbackOnce() throws Exception {
        startRecording();
        recorder.stop();
        // The second stop must not report again, so the count stays at 1.
        recorder.stop();
        assertEquals(1, finished.size());
        assertSame(output, finished.get(0));
        assertFalse(recorder.recording.get());
    }

    @Test
    public void cancelledRecordingIsNotReported() throws Exception {
        startRecording();
        // Cancelling after the start makes stop end the recording without calling onFinish.
        recorder.cancelled.set(true);
        recorder.stop();
        assertEquals(0, finished.size());
        assertFalse(recorder.recording.get());
    }

    @Test
    public void stopWithoutRecordingDoesNothing() {
        recorder.stop();
        assertEquals(0, finished.size());
        // Without a start, stop leaves mediaRecorder null and reports nothing.
        assertNull(recorder.mediaRecorder);
    }

    @Test
    public void reachingTheMaximumDurationStopsTheRecording() throws Exception {
        startRecording();
        // A separate listener is built on the same recorder; its effect goes through the recorder,
        // not the listener registered in startRecording.
        RecordInfoListener listener = new RecordInfoListener(recorder);
        // An unrelated info code must not stop the recording; only MAX_DURATION_REACHED below
        // does.
        listener.onInfo(recorder.mediaRecorder, MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN, 0);
        assertEquals(0, finished.size());
        listener.onInfo(recorder.mediaRecorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertEquals(1, finished.size());
        assertFalse(recorder.recording.get());
    }
}

/*
 * Owns the voice-chat state shared by the recorder callback, the player listener and the UI. Each
 * state change goes through updateState, which mutates the single voiceData bean and posts it to
 * voiceDataLive. The player and recorder are created lazily on first use, with the recorder wired
 * to a RecorderCallback on this instance. A VoiceCallback is run on the IO dispatcher at
 * construction, and onCleared releases both player and recorder.
 */
package com.melmeto.melmeto.cognition.viewmodel;

import android.media.MediaRecorder;

import androidx.lifecycle.MutableLiveData;

import com.melmeto.melmeto.base.BaseViewModel;
import com.melmeto.melmeto.bean.RecordStatusBean;
import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.bean.VoiceDataBean;
import com.melmeto.melmeto.bean.VoiceStateEnum;
import com.melmeto.melmeto.db.VoiceDbProvider;

import app.melmeto.tasks.AudioFocusPlayer;
import app.cognition.loop.VoiceCallback;
import app.dao.IoDispatchers;

import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import recorder.AudioRecorder;


public final class VoiceViewModel extends BaseViewModel {
    public static String tag;
    /**
     * Holds the coroutine that RecorderCallback.onFinish launches to send a finished recording.
     */
    public Job recordJob;
    /**
     * elapsedRealtime of the last 20-reading window averaging 60 dB or more; null until such a
     * window occurs, and reset after each finish or error.
     */
    public Long silenceStart;
    public final Lazy engineLazy = LazyKt.lazy(EngineFactory.INSTANCE);
    public final ArrayList<VoiceMessageBean> pendingData = new ArrayList<>();
    public final VoiceDataBean voiceData = new VoiceDataBean();
    public LinkedList<Double> amplitudeWindow = new LinkedList<>();
    public final MutableLiveData<VoiceDataBean> voiceDataLive = new MutableLiveData<>(voiceData);
    public final MutableLiveData<RecordStatusBean> recordStatusLive = new MutableLiveData<>();
    public boolean ready = true;
    /**
     * Set false by stopRecording and back to true in onFinish; while false, a finished recording
     * is sent even if no sound was detected.
     */
    public boolean answerEnabled = true;
    public final Lazy recorderLazy;
    public final EngineListener engineListener;

    public VoiceViewModel() {
        final class RecorderFactory extends Lambda implements Function0 {
            public RecorderFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AudioRecorder(new RecorderCallback(VoiceViewModel.this));
            }
        }
        recorderLazy = LazyKt.lazy(new RecorderFactory());
        engineListener = new EngineListener(this);
        VoiceDbProvider voiceDbProvider = VoiceDbProvider.INSTANCE;
        VoiceCallback voiceCallback = new VoiceCallback(this);
        voiceDbProvider.runInBackground(IoDispatchers.IO, voiceCallback);
    }

    public final void resetState() {
        updateState(VoiceStateEnum.INIT, null);
    }

    public final AudioFocusPlayer getEngine() {
        return (AudioFocusPlayer) engineLazy.getValue();
    }

    public final AudioRecorder getRecorder() {
        return (AudioRecorder) recorderLazy.getValue();
    }

    public final void updateState(VoiceStateEnum state, Throwable exception) {
        voiceData.setState(state);
        // Passing null also clears any earlier error, so a later state never carries a stale
        // throwable.
        voiceData.setThrowable(exception);
        MutableLiveData<VoiceDataBean> mutableLiveData = voiceDataLive;
        mutableLiveData.postValue(voiceData);
    }

    public final void stopRecording() {
        // Cleared before stopping so that onFinish treats this stop as intentional.
        answerEnabled = false;
        getRecorder().stop();
    }


    @Override
    public final void onCleared() {
        // Both getters below create their object if it was never accessed, so clearing builds the
        // player and recorder if needed before releasing them.
        super.onCleared();
        // 释放播放器
        getEngine().getPlayer().release();
        // 释放录音器
        AudioRecorder recorder = getRecorder();
        recorder.stop();
        MediaRecorder mediaRecorder = recorder.mediaRecorder;
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
    }

    public final VoiceStateEnum getCurrentState() {
        return voiceData.getState();
    }
}

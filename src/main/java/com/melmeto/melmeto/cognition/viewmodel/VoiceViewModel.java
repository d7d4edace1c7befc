package com.melmeto.melmeto.cognition.viewmodel;

import a7.l_2;

import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.MutableLiveData;

import b7.c_2;

import com.melmeto.melmeto.base.BaseViewModel;
import com.melmeto.melmeto.bean.RecordStatusBean;
import com.melmeto.melmeto.bean.VoiceDataBean;
import com.melmeto.melmeto.bean.VoiceStateEnum;
import com.melmeto.melmeto.db.VoiceDbProvider;

import app.melmeto.tasks.AudioFocusPlayer;
import app.cognition.loop.VoiceCallback;
import app.dao.IoDispatchers;

import h7.u_2;

import hb.k_2;
import hb.v_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

import n5.b1_2;
import n5.d0_2;
import n5.d_2;
import n5.h0_2;
import n5.i0_2;
import n5.m1_2;
import n5.o1_2;
import n5.r_2;

import kotlinx.coroutines.Job;

import recorder.VoiceRecorder;

import va.i_2;

public final class VoiceViewModel extends BaseViewModel {
    public static String tag;
    public Job recordJob;
    /**
     * Elapsed-realtime ms of the last 20-reading window averaging at least 60 dB. Null until sound
     * is heard and after each recording ends or fails.
     */
    public Long silenceStart;
    public final i_2 engineLazy = (i_2) v_2.H(EngineFactory.INSTANCE);
    public final ArrayList pendingData = new ArrayList<>();
    public final VoiceDataBean voiceData = new VoiceDataBean();
    /**
     * Rolling dB readings, at most 20 kept.
     */
    public LinkedList<Double> amplitudeWindow = new LinkedList<>();
    public final MutableLiveData<VoiceDataBean> voiceDataLive = new MutableLiveData<>(voiceData);
    public final MutableLiveData<RecordStatusBean> recordStatusLive = new MutableLiveData<>();
    public boolean ready = true;
    /**
     * Set to false only by stopRecording. RecorderCallback.onFinish reads it and restores it to
     * true.
     */
    public boolean answerEnabled = true;
    public final i_2 recorderLazy;
    public final EngineListener engineListener;

    public VoiceViewModel() {
        final class RecorderFactory extends k_2 implements gb.a_2 {
            public RecorderFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new VoiceRecorder(new RecorderCallback(VoiceViewModel.this));
            }
        }
        recorderLazy = (i_2) v_2.H(new RecorderFactory());
        engineListener = new EngineListener(this);
        VoiceDbProvider voiceDbProvider = VoiceDbProvider.INSTANCE;
        VoiceCallback voiceCallback = new VoiceCallback(this);
        // Starts a background database load as soon as the view model is built. The result goes to
        // VoiceCallback.
        voiceDbProvider.runInBackground(IoDispatchers.IO, voiceCallback);
    }

    public final void resetState() {
        updateState(VoiceStateEnum.INIT, null);
    }

    public final AudioFocusPlayer getEngine() {
        return (AudioFocusPlayer) engineLazy.getValue();
    }

    public final VoiceRecorder getRecorder() {
        return (VoiceRecorder) recorderLazy.getValue();
    }

    /**
     * voiceData is mutated in place and reposted as the same object. postValue calls made close
     * together may reach observers only as the last state.
     */
    public final void updateState(VoiceStateEnum state, Throwable exception) {
        voiceData.setState(state);
        voiceData.setThrowable(exception);
        MutableLiveData<VoiceDataBean> mutableLiveData = voiceDataLive;
        mutableLiveData.postValue(voiceData);
    }

    /**
     * Clearing answerEnabled makes the next onFinish send the recording even if no sound was
     * detected.
     */
    public final void stopRecording() {
        answerEnabled = false;
        getRecorder().stop();
    }


    /**
     * getEngine() and getRecorder() are lazy, so an engine or recorder that was never used is
     * created here only to be released. The player is released first, then the recorder.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        // 释放播放器
        m1_2 exoPlayer = getEngine().exoPlayer;
        exoPlayer.v();
        d0_2 playerImpl = exoPlayer.b;
        String hash = Integer.toHexString(System.identityHashCode(playerImpl));
        String deviceInfo = b7.d0_2.e;
        HashSet<String> registeredModules = i0_2.a;
        String modules;
        synchronized (i0_2.class) {
            modules = i0_2.b;
        }
        int capacity = l_2.d(modules, l_2.d(deviceInfo, l_2.d(hash, 36)));
        StringBuilder builder = new StringBuilder(capacity);
        builder.append("Release ");
        builder.append(hash);
        builder.append(" [");
        builder.append("ExoPlayerLib/2.17.1");
        android.support.v4.media.b_2.k(builder, "] [", deviceInfo, "] [", modules);
        Log.i("ExoPlayerImpl", builder.append("]").toString());
        playerImpl.T();
        if (b7.d0_2.a < 21) {
            AudioTrack track = playerImpl.L;
            if (track != null) {
                track.release();
                playerImpl.L = null;
            }
        }
        playerImpl.x.a();
        o1_2 volumeManager = playerImpl.z;
        o1_2.b_2 volumeReceiver = volumeManager.e;
        if (volumeReceiver != null) {
            try {
                // unregisterReceiver can throw. The error is only logged, and the field is cleared
                // either way.
                volumeManager.a.unregisterReceiver(volumeReceiver);
            } catch (RuntimeException exception) {
                c_2.f("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
            }
            volumeManager.e = null;
        }
        playerImpl.A.b = false;
        playerImpl.B.b = false;
        d_2 audioFocusManager = playerImpl.y;
        audioFocusManager.c = null;
        audioFocusManager.a();
        h0_2 internalPlayer = playerImpl.k;
        boolean released;
        synchronized (internalPlayer) {
            // The release message is sent only when the internal player is not already released
            // and its thread is alive. Otherwise it counts as released.
            if (!internalPlayer.z && internalPlayer.i.isAlive()) {
                internalPlayer.h.h(7);
                internalPlayer.n0(new r_2(internalPlayer, 1), internalPlayer.v);
                released = internalPlayer.z;
            } else {
                released = true;
            }
        }
        // If the internal player did not report release, listeners get one more event before they
        // are cleared.
        if (!released) {
            playerImpl.l.d(10, androidx.constraintlayout.core.state.a_2.w_3);
        }
        playerImpl.l.c();
        playerImpl.i.e();
        playerImpl.t.e(playerImpl.r);
        b1_2 playbackInfo = playerImpl.b0.f(1);
        playerImpl.b0 = playbackInfo;
        b1_2 resetInfo = playbackInfo.a(playbackInfo.b);
        playerImpl.b0 = resetInfo;
        resetInfo.q = resetInfo.s;
        playerImpl.b0.r = 0L;
        playerImpl.r.release();
        playerImpl.L();
        Surface surface = playerImpl.N;
        if (surface != null) {
            surface.release();
            playerImpl.N = null;
        }
        u_2.b_2 emptyIterator = u_2.b;
        h7.i0_2 emptyList = h7.i0_2.e;
        // 释放录音器
        VoiceRecorder recorder = getRecorder();
        recorder.stop();
        MediaRecorder mediaRecorder = recorder.mediaRecorder;
        // A null recorder is skipped and not released.
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
    }

    public final VoiceStateEnum getCurrentState() {
        return voiceData.getState();
    }
}

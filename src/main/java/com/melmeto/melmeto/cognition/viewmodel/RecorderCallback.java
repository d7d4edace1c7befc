/*
 * Receives recorder events for VoiceViewModel, publishes recording status and state, and stops
 * recording on its own after sustained quiet. Each progress reading is turned into decibels and
 * kept in the view model's 20-entry window. The window's average either refreshes silenceStart or,
 * after more than two seconds below 60 dB, calls stopRecording. On finish, the shared silenceStart
 * and answerEnabled decide whether the file is dropped or sent through SendVoiceFlow in the view
 * model's coroutine scope, and all detection state is then reset.
 */
package com.melmeto.melmeto.cognition.viewmodel;

import android.os.SystemClock;

import androidx.lifecycle.ViewModelKt;

import com.melmeto.melmeto.bean.RecordStatusBean;
import com.melmeto.melmeto.bean.VoiceStateEnum;

import app.cognition.loop.SendVoiceFlow;

import java.io.File;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import recording.RecordException;


public final class RecorderCallback implements recorder.RecorderCallback {
    public final VoiceViewModel viewModel;

    public RecorderCallback(VoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        viewModel.recordStatusLive.postValue(new RecordStatusBean(true, 0L, 0));
        viewModel.updateState(VoiceStateEnum.ASKING, null);
    }

    @Override
    public void onError(RecordException error) {
        error.printStackTrace();
        viewModel.recordStatusLive.postValue(new RecordStatusBean(false, 0L, 0));
        viewModel.updateState(VoiceStateEnum.FAILED, error);
        // Clearing detection state here keeps a failed take from passing its silence timing on to
        // the next recording.
        viewModel.silenceStart = null;
        viewModel.amplitudeWindow.clear();
    }

    @Override
    public void onProgress(long duration, int amplitude) {
        viewModel.recordStatusLive.postValue(new RecordStatusBean(true, duration, amplitude));

        // 提问中统计分贝，持续静音时自动停止录音
        if (viewModel.getCurrentState() == VoiceStateEnum.ASKING) {
            // Amplitude 1000 gives 60 dB, the threshold used below; amplitude 0 gives negative
            // infinity, which the next check keeps out of the window.
            double db = 20 * Math.log10(Math.abs(amplitude + 0.0));

            if (db != Double.POSITIVE_INFINITY && db != Double.NEGATIVE_INFINITY) {
                viewModel.amplitudeWindow.addLast(db);
                if (viewModel.amplitudeWindow.size() > 20) { // 固定窗口大小
                    viewModel.amplitudeWindow.removeFirst();
                }
            }

            Double avgAmplitude = null;
            // No average exists until 20 readings are held, so auto-stop cannot fire during the
            // first 20 usable progress calls.
            if (viewModel.amplitudeWindow.size() == 20) {
                double sum = 0.0;
                int count = 0;
                for (Double value : viewModel.amplitudeWindow) {
                    sum += value;
                    if (++count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                avgAmplitude = count == 0 ? Double.NaN : sum / count;
            }

            if (avgAmplitude != null) {
                double avg = avgAmplitude;
                if (avg < 60.0) {
                    Long start = viewModel.silenceStart;

                    // Silence only counts after a loud window has set silenceStart: if the last
                    // loud average came at 10000 ms, the stop comes at the first quiet average
                    // after 12000 ms.
                    if (start != null && (SystemClock.elapsedRealtime() - start.longValue() > 2000)) {
                        viewModel.stopRecording();
                    }
                } else {
                    // 音频生效，更新静音时间
                    viewModel.silenceStart = SystemClock.elapsedRealtime();
                }
            }
        }
    }

    @Override
    public void onFinish(File output) {
        viewModel.recordStatusLive.postValue(new RecordStatusBean(false, 0L, 0));

        // 暂停录音的情况下不处理
        if (viewModel.getCurrentState() != VoiceStateEnum.PAUSE) {
            // 没有检测到声音且不是静音自动停止时不发送
            if (viewModel.silenceStart == null && viewModel.answerEnabled) {
                viewModel.updateState(VoiceStateEnum.INIT, null);
            } else {
                viewModel.updateState(VoiceStateEnum.THINKING, null);
                SendVoiceFlow sendVoiceFlow = new SendVoiceFlow(output, viewModel);
                viewModel.recordJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sendVoiceFlow);
            }
        }
        // 重置音量统计
        viewModel.silenceStart = null;
        viewModel.answerEnabled = true;
        viewModel.amplitudeWindow.clear();
    }
}

/*
 * Holds voice messages read through VoiceDbProvider for observers, loading them once when the view
 * model is created.
 */
package com.melmeto.melmeto.cognition.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melmeto.melmeto.base.BaseViewModel;
import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.db.VoiceDbProvider;

import app.dao.IoDispatchers;
import app.dao.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class VoiceMessageViewModel extends BaseViewModel {
    public final ArrayList<VoiceMessageBean> messages;
    /**
     * Wraps the same list object as messages, and each successful load posts that same instance
     * again rather than a copy.
     */
    public final MutableLiveData<List<VoiceMessageBean>> messagesLive;

    public VoiceMessageViewModel() {
        ArrayList<VoiceMessageBean> arrayList = new ArrayList<>();
        this.messages = arrayList;
        this.messagesLive = new MutableLiveData<>(arrayList);
        loadMessages();
    }

    public final void loadMessages() {
        VoiceDbProvider voiceDbProvider = VoiceDbProvider.INSTANCE;
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public final void onSuccess(Object result) {
                // The result is cast without a check, so the provider must deliver a List of
                // VoiceMessageBean or this throws ClassCastException.
                List<VoiceMessageBean> data = (List<VoiceMessageBean>) result;
                // Clearing first makes each load replace the contents instead of appending
                // duplicates.
                VoiceMessageViewModel.this.messages.clear();

                VoiceMessageViewModel.this.messages.addAll(data);
                MutableLiveData<List<VoiceMessageBean>> liveData = VoiceMessageViewModel.this.messagesLive;
                liveData.postValue(VoiceMessageViewModel.this.messages);
            }

            @Override
            public final void onError(Throwable exception) {
                // On failure the list and the live data keep their previous contents.
                exception.printStackTrace();
            }
        };
        voiceDbProvider.runInBackground(IoDispatchers.IO, resultCallback);
    }
}

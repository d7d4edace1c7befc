package app.cognition.loop;

import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.cognition.viewmodel.VoiceViewModel;

import java.util.List;

import app.dao.ResultCallback;

/**
 * Puts the loaded voice history into the view model's pending data, which SendVoiceFlow sends as
 * the conversation's memory.
 */
public final class VoiceCallback implements ResultCallback<List<VoiceMessageBean>> {
    public final VoiceViewModel viewModel;

    public VoiceCallback(VoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<VoiceMessageBean> result) {
        viewModel.pendingData.addAll(result);
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }
}

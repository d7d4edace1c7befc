/*
 * Connects the assistant fragment's pull-to-refresh and its create dialog to the fragment's view
 * model. A refresh reloads the assistant list. A confirmed creation logs an analytics event, then
 * asks the view model to create an assistant with the dialog's type, name and description.
 */
package app.listener;

import androidx.lifecycle.ViewModelKt;

import app.assistant.CreateAssistantCoroutine;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantCreateDialog;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel;
import com.umeng.analytics.MobclickAgent;

public final class AssistantCallback implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, AssistantCreateDialog.OnAssistantCreateListener {
    public final AssistantFragment fragment;

    public AssistantCallback(AssistantFragment assistantFragment) {
        this.fragment = assistantFragment;
    }

    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Nothing here ends the refresh spinner; it must be finished wherever the list result is
        // handled.
        this.fragment.getViewModel().getAssistantList();
    }

    @Override
    public final void onAssistantCreated(int type, String name, String description) {
        // The event is logged before the request, so it counts every create tap whether or not
        // creation succeeds.
        MobclickAgent.onEvent(AppConfigManager.instance.getContext(), "assistant_createpage_create");
        AssistantViewModel model = this.fragment.getViewModel();
        model.createAssistant(type, name, description);
    }
}

package app.listener;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.assistant.DeleteAssistantCoroutine;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.assistant.viewmodel.AssistantViewModel;
import com.melmeto.melmeto.bean.AssistantBean;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * kind steers only invoke. onAction and execute ignore it and always cast first and second to
 * their own types, so an instance suits just the interface its arguments match.
 */
public final class ActionCallback implements SimpleMsgDialog.OnActionListener, k5.b_2.a_2, b7.o_2.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments arrive as (first, second, kind).
     */
    public ActionCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAction(SimpleMsgDialog simpleMsgDialog, View view) {
        // For a delete, first must be the fragment and second the assistant being removed.
        AssistantFragment fragment = (AssistantFragment) this.first;
        AssistantBean item = (AssistantBean) this.second;
        MobclickAgent.onEvent(AppConfigManager.instance.getContext(), "assistantdelete_assistantdeletepop_delete");
        AssistantViewModel model = fragment.getViewModel();
        int id = item.getId();
        // The dialog is dismissed at once, without waiting for the deletion coroutine to finish.
        model.deleteAssistant(id);
        simpleMsgDialog.dismiss();
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 2:
                ((o5.b_2) obj).B0();
                return;
            case 3:
                ((o5.b_2) obj).I0();
                return;
            case 4:
                ((o5.b_2) obj).d0();
                return;
            case 5:
                ((o5.b_2) obj).f0();
                return;
            default: {
                // Kinds other than 2–5 land here and need a c7.p_2 in second.
                c7.p_2 value = (c7.p_2) this.second;
                o5.b_2 listener = (o5.b_2) obj;
                listener.G0();
                int code = value.a;
                listener.p0();
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        i5.i_2 owner = (i5.i_2) this.first;
        c5.q_2 argument = (c5.q_2) this.second;
        return owner.c.E(argument);
    }
}

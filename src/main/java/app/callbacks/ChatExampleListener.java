/*
 * Fills the chat input with a tapped example prompt, logs an analytics event and calls
 * ErrorUtils.reset.
 */
package app.callbacks;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.chat.adapter.ChatExampleAdapter;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.umeng.analytics.MobclickAgent;

import app.network.ErrorUtils;

public final class ChatExampleListener implements ChatExampleAdapter.OnExampleClickListener {

    public final ChatFragment fragment;

    public ChatExampleListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExampleClick(String example) {
        MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "chatexp_chat_chatexp");

        fragment.getBinding().inputEdit.setText(example);
        // Puts the caret after the inserted text so the user can keep typing. For example, a
        // 12-character example leaves the selection at index 12.
        fragment.getBinding().inputEdit.setSelection(example.length());

        ErrorUtils.reset();
    }
}

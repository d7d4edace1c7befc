/*
 * Hides the assistant chat's soft keyboard whenever a message avatar is tapped, through the
 * adapter's avatar click callback.
 */
package app.listener;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.assistant.adapter.AssistantMessageAdapter;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;

public final class HideKeyboardClickListener implements AssistantMessageAdapter.OnAvatarClickListener {
    public final AssistantMessageActivity activity;

    public HideKeyboardClickListener(final AssistantMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final AssistantMessageActivity activity = this.activity;
        // The clicked view is ignored. The keyboard is hidden through the chat's input field
        // instead.
        KeyboardUtils.hideSoftInput(activity.getBinding().inputEt);
    }
}

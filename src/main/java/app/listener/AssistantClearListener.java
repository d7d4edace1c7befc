/*
 * Handles two events from the assistant chat screen. When the soft keyboard opens, it scrolls the
 * message list to the newest entry. When the clear-all confirmation is accepted, it queues deletes
 * for the conversation's messages, empties the view model list, refreshes and closes the dialog.
 * Both paths read and change state held by the one activity passed in.
 */
package app.listener;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.db.AssistantDbExecutor;

import app.dao.ClearMessagesAction;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AssistantClearListener implements KeyboardUtils.OnSoftInputChangedListener, SimpleMsgDialog.OnActionListener {
    public final AssistantMessageActivity activity;

    public AssistantClearListener(final AssistantMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSoftInputChanged(final int n) {
        final AssistantMessageActivity activity = this.activity;
        final AssistantMessageActivity.Companion companion = AssistantMessageActivity.companion;
        if (n > 0) {
            activity.scrollToLatest();
        }
    }

    @Override
    public final void onAction(final SimpleMsgDialog simpleMsgDialog, final View view) {
        final AssistantMessageActivity this$0 = this.activity;
        final AssistantMessageActivity.Companion companion = AssistantMessageActivity.companion;
        // This runs only when loading holds exactly false. While a reply is loading, or while the
        // value is still null, the tap does nothing and the dialog stays open.
        if (Intrinsics.areEqual(this$0.getViewModel().loading.getValue(), false)) {
            // This conversation's messages leave the database and the in-memory list before the
            // refresh, so the refresh cannot bring them back; other assistants' messages stay.
            for (com.melmeto.melmeto.bean.AssistantMessageBean message : new java.util.ArrayList<>(this$0.getViewModel().messages)) {
                // Each delete is queued on the database executor with no callback, so this method
                // does not wait for it.
                AssistantDbExecutor.INSTANCE.executeAsync(new app.dao.DeleteMessageAction(message), null);
            }
            this$0.getViewModel().messages.clear();
            this$0.getViewModel().refreshMessages();
            simpleMsgDialog.dismiss();
        }
    }
}

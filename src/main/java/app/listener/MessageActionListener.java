/*
 * Serves the assistant message list's selection menu. It copies text to the clipboard with a
 * toast, opens the clear-all confirmation and deletes a single message. It also tells the adapter
 * whether selection is allowed and where the input bar sits in the window. Deleting one message
 * takes the same order as the clear-all path: it removes the message from the view model list,
 * queues a database delete, then refreshes.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.assistant.adapter.AssistantMessageAdapter;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.assistant.viewmodel.AssistantMessageViewModel;
import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.db.AssistantDbExecutor;

import app.assistant.MessageUuidPredicate;
import app.dao.DeleteMessageAction;

import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionListener implements AssistantMessageAdapter.SelectTextListener {
    public final AssistantMessageActivity activity;

    public MessageActionListener(final AssistantMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextCopied(final String text) {
        // The text is copied first, and the toast then confirms it.
        ClipboardUtils.copyText(text);
        final AssistantMessageActivity this$0 = this.activity;
        this$0.showToast(this$0.getString(R.string.copy_successfully));
    }

    @Override
    public final void onClearAction() {
        // This opens the clear-all confirmation. Clearing happens only in
        // AssistantClearListener.onAction.
        final SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(this.activity.getActivityContext());
        final String string = this.activity.getString(R.string.confirm_clear_message_tip);
        simpleMsgDialog.setMessage(string);
        // AssistantClearListener is attached as the confirm action, so its onAction runs only
        // after the user confirms.
        SimpleMsgDialog.withConfirm(simpleMsgDialog, new AssistantClearListener(this.activity));
        simpleMsgDialog.show();
    }

    @Override
    public final void onMenuAction(final int n) {
        final AssistantMessageActivity this$0 = this.activity;
        final AssistantMessageActivity.Companion companion = AssistantMessageActivity.companion;
        // n is the item's position in the adapter's list. It must be in range, or get throws.
        final AssistantMessageBean assistantMessage = this$0.getMessageAdapter().items.get(n);
        // Messages whose status is processing or idle are left in place. Only messages with any
        // other status, such as success or fail, can be deleted.
        if (assistantMessage.getStatus() == ChatMessageStatusEnum.processing || assistantMessage.getStatus() == ChatMessageStatusEnum.idle) {
            return;
        }
        final AssistantMessageViewModel viewModel = this$0.getViewModel();
        Objects.requireNonNull(viewModel);
        // Every entry in the view model list that MessageUuidPredicate matches for this message is
        // removed, duplicates included, before the refresh redraws the list.
        CollectionsKt.removeAll(viewModel.messages, new MessageUuidPredicate(assistantMessage));
        Objects.requireNonNull(this$0.getViewModel());
        AssistantDbExecutor.INSTANCE.executeAsync(new DeleteMessageAction(assistantMessage), null);
        this$0.getViewModel().refreshMessages();
    }

    @Override
    public final boolean isSelectionEnabled() {
        final AssistantMessageActivity this$0 = this.activity;
        final AssistantMessageActivity.Companion companion = AssistantMessageActivity.companion;
        // A null loading value counts as busy, so selection stays off until loading has been set
        // to false.
        return Intrinsics.areEqual(this$0.getViewModel().loading.getValue(), false);
    }

    @Override
    public final Rect getSelectionRect() {
        final AssistantMessageActivity this$0 = this.activity;
        final AssistantMessageActivity.Companion companion = AssistantMessageActivity.companion;
        final View view = this$0.getBinding().inputLayout;
        final int[] array = new int[2];
        view.getLocationInWindow(array);
        // The coordinates are relative to the window. For example, an input bar at (0, 1800)
        // measuring 1080 by 150 gives Rect(0, 1800, 1080, 1950).
        return new Rect(array[0], array[1], array[0] + view.getWidth(), array[1] + view.getHeight());
    }
}

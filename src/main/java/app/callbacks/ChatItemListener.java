/*
 * Handles selection actions from the chat list. It deletes one finished message from the view
 * model and the database, and asks for confirmation before clearing all messages; the clearing
 * itself runs in MultiCallback kind 0. It also copies message text to the clipboard, allows
 * selection only while nothing is loading, and reports the anchor view's bounds for placing the
 * selection UI.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.View;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.chat.adapter.ChatAdapter;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.chat.viewmodel.ChatViewModel;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.db.ChatDbExecutor;

import collections.ListUtils;

import app.dao.DeleteMessageAction2;

import java.util.Objects;

import update.MessageMatcher;

public final class ChatItemListener implements ChatAdapter.OnSelectActionListener {

    public final ChatFragment fragment;

    public ChatItemListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectActionAt(int i) {
        // The index is an adapter position, so the message is read from the adapter's own item
        // list rather than the view model.
        ChatMessageBean message = fragment.getChatAdapter().items.get(i);

        // Messages still processing or idle are left alone, and the call does nothing for them.
        if (message.getStatus() != ChatMessageStatusEnum.processing
                && message.getStatus() != ChatMessageStatusEnum.idle
        ) {
            ChatViewModel model = fragment.getViewModel();
            // The message is removed from memory first and then deleted from the database in the
            // background with no completion callback. postMessages then republishes the list so
            // the UI drops the row without waiting for the database.
            ListUtils.removeWhere(model.messages, new MessageMatcher(message));
            ChatDbExecutor.INSTANCE.executeAsync(new DeleteMessageAction2(message), null);
            fragment.getViewModel().postMessages();
        }
    }

    @Override
    public void onSelectAction() {
        SimpleMsgDialog dialog = new SimpleMsgDialog(fragment.requireContext());
        dialog.setMessage(fragment.getString(R.string.confirm_clear_message_tip));
        // Kind 0 routes the confirm click to MultiCallback's clear-all branch, which checks the
        // loading state again before clearing.
        SimpleMsgDialog.withConfirm(dialog, new MultiCallback(fragment, 0));
        dialog.show();
    }

    @Override
    public void onTextCopied(String string) {
        ClipboardUtils.copyText(string);
        fragment.showToast(fragment.getString(R.string.copy_successfully));
    }

    @Override
    public boolean isSelectEnabled() {
        // Comparing with Boolean.FALSE means a null loading value disables selection, just as true
        // does.
        return Objects.equals(fragment.getViewModel().loading.getValue(), Boolean.FALSE);
    }

    @Override
    public Rect getSelectionBounds() {
        View view = fragment.getBinding().anchorView;
        int[] location = new int[2];
        // Fills the array with the view's top-left x and y in window coordinates. For example, a
        // 300x40 view at (10, 200) yields Rect(10, 200, 310, 240).
        view.getLocationInWindow(location);
        return new Rect(
                location[0],
                location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight()
        );
    }
}

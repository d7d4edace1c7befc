package app.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.chat.adapter.ChatAdapter;
import com.melmeto.melmeto.chat.ui.ChatFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen's observers. Kind 0: the message list: copies the beans (the view model keeps
 * changing its own), diffs them into the adapter, updates the empty icon and follows the newest
 * message when the list was at its end. Kind 1: the loading flag: send is enabled only while not
 * loading and the input is not blank.
 */
public final class ChatLiveDataObserver implements Observer<Object> {
    public final ChatFragment fragment;
    public final int kind;

    public ChatLiveDataObserver(ChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            ChatAdapter adapter = fragment.getChatAdapter();
            List<ChatMessageBean> newData = new ArrayList<>();
            for (ChatMessageBean bean : (List<ChatMessageBean>) value) {
                newData.add(new ChatMessageBean(bean));
            }
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ChatAdapter.DiffCallback(adapter.items, newData), false);
            adapter.items = newData;
            diff.dispatchUpdatesTo(adapter);
            fragment.updateEmptyView();
            if (!fragment.getBinding().recyclerView.canScrollVertically(1)) {
                fragment.scrollToLatest();
            }
        } else {
            boolean loading = Boolean.TRUE.equals(value);
            CharSequence text = fragment.getBinding().editText.getText();
            fragment.getBinding().sendIcon.setEnabled(!loading && text != null && !kotlin.text.StringsKt.isBlank(text));
        }
    }
}

/*
 * Hides the chat input's soft keyboard whenever the chat adapter reports a view click. The clicked
 * view must be non-null, or the Kotlin null check throws before the keyboard is touched.
 */
package app.callbacks;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.chat.adapter.ChatAdapter;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChatCopyListener implements ChatAdapter.OnViewClickListener {
    public final ChatFragment fragment;

    public ChatCopyListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // com.melmeto.melmeto.chat.adapter.ChatAdapter.OnViewClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChatFragment this$0 = this.fragment;
        KeyboardUtils.hideSoftInput(this$0.getBinding().inputEdit);
    }
}

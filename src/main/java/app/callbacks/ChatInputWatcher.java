package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.melmeto.melmeto.chat.ui.ChatFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Only afterTextChanged acts; the other two callbacks are empty.
 */
public final class ChatInputWatcher implements TextWatcher {
    public final ChatFragment fragment;

    public ChatInputWatcher(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ChatFragment this$0 = this.fragment;
        int i = ChatFragment.ZERO_CODE;
        // Recomputed after every edit from both the loading flag and the current text. Send
        // therefore also depends on loading holding FALSE, and a null flag does not match.
        this$0.getBinding().sendButton.setEnabled(Intrinsics.areEqual(this.fragment.getViewModel().loading.getValue(), Boolean.FALSE) && !StringsKt.isBlank(String.valueOf(this.fragment.getBinding().inputEdit.getText())));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

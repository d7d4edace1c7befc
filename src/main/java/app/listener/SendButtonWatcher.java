/*
 * Keeps the assistant chat's send button in step with the input text by recomputing its enabled
 * state after every edit. The other two TextWatcher callbacks do nothing.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SendButtonWatcher implements TextWatcher {
    public final AssistantMessageActivity activity;

    public SendButtonWatcher(final AssistantMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final AssistantMessageActivity activity = this.activity;
        // Sending is allowed only while idle and with non-blank input
        activity.getBinding().sendBtn.setEnabled(Intrinsics.areEqual(this.activity.getViewModel().loading.getValue(), false) && !StringsKt.isBlank(String.valueOf(this.activity.getBinding().inputEt.getText())));
    }
}

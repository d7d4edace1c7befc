/*
 * Keeps the send button in step with the text box. After every edit, the button is enabled only
 * when the view model's loading value is exactly FALSE and the text is not blank.
 * SendEnabledUpdater applies the same rule when loading changes.
 */
package app.cognition.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputTextWatcher implements TextWatcher {
    public final CognitionMessageActivity activity;

    public InputTextWatcher(CognitionMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CognitionMessageActivity activity = this.activity;
        boolean enabled;
        // A loading value that is still null counts as busy, and text of only spaces counts as
        // empty.
        if (Intrinsics.areEqual(activity.getViewModel().loading.getValue(), Boolean.FALSE) && !StringsKt.isBlank(String.valueOf(activity.getBinding().editText.getText()))) {
            enabled = true;
        } else {
            enabled = false;
        }
        activity.getBinding().sendButton.setEnabled(enabled);
    }
}

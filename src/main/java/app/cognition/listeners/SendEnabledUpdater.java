/*
 * Updates the send button when the loading state changes. The button is enabled only when loading
 * is false and the text box is not blank, the same rule InputTextWatcher applies after edits.
 */
package app.cognition.listeners;

import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SendEnabledUpdater extends Lambda implements Function1 {
    public final CognitionMessageActivity activity;

    public SendEnabledUpdater(CognitionMessageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public final Object invoke(Object val1) {
        // The value must be a non-null Boolean; null fails on unboxing.
        boolean state = ((Boolean)val1).booleanValue();
        CognitionMessageActivity act = activity;
        boolean idle;
        if (!state && !StringsKt.isBlank(String.valueOf(act.getBinding().editText.getText()))) {
            idle = true;
        } else {
            idle = false;
        }

        act.getBinding().sendButton.setEnabled(idle);
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to a (code, message) pair from the assistant screen. Code 0 closes the fragment's create
 * dialog if one exists. Code 1 shows a message dialog with the pair's second value as text and
 * only a confirm button. Any other code does nothing, and every call returns Unit as a Kotlin
 * one-argument function must.
 */
package app.listener;

import android.content.Context;

import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;

import dialog.BaseDialog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssistantDialogHandler extends Lambda implements Function1 {
    public final AssistantFragment fragment;

    public AssistantDialogHandler(AssistantFragment assistantFragment) {
        super(1);
        this.fragment = assistantFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // The code is read through Number, so any boxed numeric type works; a non-numeric first
        // value would throw.
        if (((Number) pair.getFirst()).intValue() == 0) {
            // The field can be null, in which case there is nothing to dismiss.
            BaseDialog baseDialog = this.fragment.createDialog;
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
        } else if (((Number) pair.getFirst()).intValue() == 1) {
            Context context = this.fragment.requireContext();
            SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(context);
            simpleMsgDialog.setMessage((CharSequence) pair.getSecond());
            // With the cancel button hidden, confirming is the only way the dialog offers to
            // close.
            simpleMsgDialog.hideCancelButton();
            SimpleMsgDialog.withConfirm(simpleMsgDialog, androidx.constraintlayout.core.state.f_2.f);
            simpleMsgDialog.show();
        }
        return Unit.INSTANCE;
    }
}
